package com.gartatia.inner.utils.Dao;

/**
 * 公告数据。LoadingLoginDialog只声明了它的字段，没有用到任何成员。
 */
public class NoticeDBDao {
}
