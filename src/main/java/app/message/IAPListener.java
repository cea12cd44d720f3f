/*
 * Receives Purchase SDK callbacks, builds readable result strings that go to standard output, and
 * updates Billing.sms_value after a billing attempt. After billing, query and unsubscribe results
 * it closes the GameActivity's progress dialog. The init result is not printed; it is posted to
 * the IAPHandler as message 10000 with the text in obj.
 */
package app.message;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import yc.xmrmmr.app1.GameActivity;

public class IAPListener implements OnPurchaseListener {

	
	private GameActivity activity;
	private IAPHandler handler;
	private final String tag = "IAPListener";
	
	/**
	 * The context must really be a GameActivity, or this cast throws ClassCastException.
	 */
	public IAPListener(Context context, IAPHandler iaphandler) {
		activity = (GameActivity) context;
		handler = iaphandler;
	}

	@Override
	 public void onAfterApply() { }

	@Override
	public void onAfterDownload() { }

	@Override
	public void onBeforeApply() { }

	@Override
	public void onBeforeDownload() { }

	/**
	 * Only codes 102 and 104 count as success, and only with a non-null map is sms_value set to
	 * SUCCEED. A failure sets it to FAIL, as a cancel does, so the game may ask again.
	 */
	@Override
	public void onBillingFinish(int paramInt, HashMap paramHashMap) 
	{
		Log.d(tag, "billing finish, status code = " + paramInt);
		// The success text is the default. The failure branch replaces it with the SDK's reason
		// for the status code.
		String result = "订购结果：订购成功";

		Message pmsg = handler.obtainMessage(10001);
		if (paramInt != 102 && paramInt != 104)//failed
		{
			result = "订购结果：" + Purchase.getReason(paramInt);
			Billing.sms_value = Billing.FAIL;
		}
		else if(paramHashMap != null){
			//剩余时间
			String leftday = (String)paramHashMap.get("LeftDay");
			// Null, empty and whitespace-only values are skipped. Only filled fields are appended,
			// in the fixed order LeftDay, OrderId, Paycode, TradeID, OrderType.
			if(leftday != null && leftday.trim().length() != 0)
			{
				result += ",剩余时间 ： " + leftday;
			}
			//OrderID
			String orderID = (String)paramHashMap.get("OrderId");
			if(orderID != null && orderID.trim().length() != 0)
			{
				result += ",OrderID ： " + orderID;
			}
			//Paycode
			String paycode = (String)paramHashMap.get("Paycode");
			if(paycode != null && paycode.trim().length() != 0)
			{
				result += ",Paycode:" + paycode;
			}
			//tradeID
			String tradeID = (String)paramHashMap.get("TradeID");
			if(tradeID != null && tradeID.trim().length() != 0)
			{
				result += ",tradeID:" + tradeID;
			}
			//OrderType
			String ordertype = (String)paramHashMap.get("OrderType");
			if(ordertype != null && ordertype.trim().length() != 0)
			{
				result += ",ORDERTYPE:" + ordertype;
			}
			
			Billing.sms_value = Billing.SUCCEED;
		}
		// The dialog is closed on every outcome, including a success code whose map is null, which
		// leaves sms_value unchanged.
		activity.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int paramInt) {
		Log.d(tag, "Init finish, status code = " + paramInt);
		
		// The handler receives the init result as message what 10000, with the reason text in obj.
		Message pmsg = handler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(paramInt);
		pmsg.obj = result;
		pmsg.sendToTarget();
	}

	@Override
	public void onQueryFinish(int paramInt, HashMap paramHashMap) 
	{
		Log.d(tag, "license finish, status code = " + paramInt);
		
		Message pmsg = handler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only status 101 counts as the item already being owned; any other code shows the SDK's
		// reason instead.
		if (paramInt != 101)//failed
		{
			result = "查询结果：" + Purchase.getReason(paramInt);
			
		} else //101  
		{
			//剩余时间
			String leftday = (String)paramHashMap.get("LeftDay");
			if(leftday != null && leftday.trim().length() != 0)
			{
				result += ",剩余时间 ： " + leftday;
			}
			//OrderID
			String orderID = (String)paramHashMap.get("OrderId");
			if(orderID != null && orderID.trim().length() != 0)
			{
				result += ",OrderID ： " + orderID;
			}
			//Paycode
			String paycode = (String)paramHashMap.get("Paycode");
			if(paycode != null && paycode.trim().length() != 0)
			{
				result += ",Paycode:" + paycode;
			}
		}
		
		System.out.println(result);
		activity.dismissProgressDialog();
	}

	@Override
	public void onUnsubscribeFinish(int paramInt) 
	{
		String result = "退订结果：" + Purchase.getReason(paramInt);
		System.out.println(result);
		activity.dismissProgressDialog();
	}
}
