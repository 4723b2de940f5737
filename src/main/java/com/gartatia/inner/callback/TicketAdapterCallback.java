package com.gartatia.inner.callback;

import com.gartatia.inner.bean.TicketBean;

/**
 * 代金券选择
 */
public interface TicketAdapterCallback {

    /**
     * 选中一张可用的代金券
     */
    void onTickListItem(TicketBean bean);

    /**
     * 不使用代金券
     */
    void onTickCancel();
}
