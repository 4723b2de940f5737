/*
 * Lists payment channels for a payment screen, each row showing an icon, a name, an optional
 * balance, a recommend badge and a tick on the selected row. Balances are fetched once in the
 * constructor through PayService for coin and wallet channels and kept in fields that getView
 * reads. The screen moves the tick with setSeclectedPosition, which redraws the list.
 */
package com.gartatia.inner.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartatia.inner.base.BaseInfo;
import com.gartatia.inner.bean.PayChannelBean;
import com.gartatia.inner.bean.YouBiBalanceBean;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.service.PayService;
import com.gartatia.inner.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PayListAdapter extends ArrayAdapter<PayChannelBean> {
	/**
	 * Same list passed to the ArrayAdapter superclass; getItem reads from here.
	 */
	private ArrayList<PayChannelBean> mPayChannelList;
	/**
	 * Starts at 0, so the first row is ticked until the screen picks another.
	 */
	private int selectedPosition = 0;
	public int mYoubiCoin = 0;
	public int mRedBlance = 0;
    private String mBalanceResult;

	private YouBiBalanceBean mYoubiBalance;

	public PayListAdapter(Context context, int textViewResourceId,
			List<PayChannelBean> paychannelList) {
		super(context, textViewResourceId, paychannelList);
		// The list must be an ArrayList, or this cast throws ClassCastException.
		this.mPayChannelList = (ArrayList<PayChannelBean>) paychannelList;
		// Runs the balance requests on the constructing thread before the adapter is returned.
		initBalance();
	}
	
	private void initBalance(){
		// Each channel of type 21 or 101 triggers its fetch; a duplicate type fetches again and
		// the last result wins. A null type throws here.
		for(int i=0;i<mPayChannelList.size();i++){
			PayChannelBean payBean = mPayChannelList.get(i);
			if(payBean.getType().equals("21")){
				getYoubiBalance();
			}
			if(payBean.getType().equals("101")){
				getBalance();
			}
		}
	}

	@Override
	public PayChannelBean getItem(int position) {
		return mPayChannelList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final PayChannelBean item = getItem(position);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					ResourceUtil.getLayoutResIDByName(getContext(), "zw_item_pay"), parent, false);

			holder = new ViewHolder();

			holder.iv_icon = (ImageView) convertView
					.findViewById(ResourceUtil.getIdResIDByName(getContext(), "iv_pay_icon"));
			holder.tv_name = (TextView) convertView
					.findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_pay_name"));
			holder.tv_balance = (TextView) convertView
					.findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_pay_balance"));
			holder.iv_selected = (ImageView) convertView
					.findViewById(ResourceUtil.getIdResIDByName(getContext(), "iv_pay_selecet"));
			holder.tv_recomend = (TextView) convertView
					.findViewById(ResourceUtil.getIdResIDByName(getContext(), "tv_recomend"));

			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only types 3, 10 and 101 set icon and name; the wallet row alone shows its balance, e.g.
		// a balance of 12 reads as 12 元.
		if (item.getType().equals("3")) {
			holder.iv_icon
					.setImageDrawable(getContext().getResources().getDrawable(
							ResourceUtil.getDrawableResIDByName(getContext(), "pay_charge_alipay")));
			holder.tv_name.setText("支付宝支付");
			holder.tv_balance.setVisibility(View.GONE);
		} else if (item.getType().equals("10")) {
			holder.iv_icon
					.setImageDrawable(getContext().getResources().getDrawable(
							ResourceUtil.getDrawableResIDByName(getContext(), "pay_charge_weixin")));
			holder.tv_name.setText("微信支付");
			holder.tv_balance.setVisibility(View.GONE);
		} else if (item.getType().equals("101")) {
			holder.iv_icon
					.setImageDrawable(getContext().getResources().getDrawable(
							ResourceUtil.getDrawableResIDByName(getContext(), "pay_charge_wallet")));
			holder.tv_name.setText("红包余额支付");
			holder.tv_balance.setVisibility(View.VISIBLE);
			holder.tv_balance.setText("需足够余额，当前余额："+mRedBlance+"元");
		}
		
		if(item.getRecommend()==1){
			holder.tv_recomend.setVisibility(View.VISIBLE);
		}else{
			holder.tv_recomend.setVisibility(View.GONE);
		}

		// Only the row at selectedPosition shows the tick, and the else branch hides it on
		// recycled rows.
		if (position == selectedPosition) {
			holder.iv_selected.setVisibility(View.VISIBLE);
		} else {
			holder.iv_selected.setVisibility(View.GONE);
		}

		return convertView;
	}

	public void setSeclectedPosition(int position) {
		selectedPosition = position;
		// Redraws all rows so the old tick is hidden and the new one shown.
		notifyDataSetChanged();
	}

	private void getYoubiBalance() {
		mYoubiBalance = new PayService().getYouBiBalance();
		// A null reply leaves mYoubiCoin at its previous value, 0 on first fetch.
		if (mYoubiBalance != null) {
			mYoubiCoin = mYoubiBalance.getCoin();
		}
	}
	
	private void getBalance() {
        BaseInfo baseInfo = ControlCenter.getInstance().getBaseInfo();
        PayService service = new PayService();
        mBalanceResult = service.getWalletBalance(baseInfo.extraData);
        // An empty reply, a code other than 1 or a parse error leaves mRedBlance unchanged; the
        // empty catch swallows errors.
        if (!TextUtils.isEmpty(mBalanceResult)) {
			try {
				JSONObject js = new JSONObject(mBalanceResult);
				JSONObject state = js.getJSONObject("state");
				int code = state.getInt("code");
				String msg = state.getString("msg");
				if (code == 1) {
                    mRedBlance = js.getJSONObject("data").getInt("balance");
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Holds the row's views found once at inflation and reattached through the view tag, so
	 * recycled rows skip the lookups.
	 */
	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_balance;
		ImageView iv_selected;
		TextView tv_recomend;
	}
}
