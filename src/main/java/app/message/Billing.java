/*
 * Wraps one Purchase SDK instance and its listener behind static calls, and keeps the payment
 * outcome in sms_value for the game to poll through getResult. initBilling must run before
 * sendMessage, because sendMessage uses the purchase and listener that initBilling creates.
 * IAPListener and the dialog listeners later write SUCCEED or FAIL into sms_value.
 */
package app.message;

import android.app.Activity;
import android.content.Context;

import mm.purchasesdk.Purchase;

public class Billing {
	
	/**
	 * Starts at INITIAL (0). Listeners in this package overwrite it with FAIL or SUCCEED.
	 */
	public static byte sms_value = 0;	//计费结果
	public static Purchase purchase = null;
	private static IAPListener listener;
	public static final byte INITIAL = 0;		//初始状态
	public static final byte DEALWITH = 50;		//外部程序已经处理
	public static final byte SUCCEED = 100;		//计费后成功状态
	public static final byte FAIL = -1;			//计费后失败状态
	
	private static int initCount = 1;
	
	
	public static void initBilling(Activity context)
	{
		IAPHandler iaphandler = new IAPHandler(context);
		listener = new IAPListener(context, iaphandler);
		purchase = Purchase.getInstance();
		// Each SDK call has its own try block, so if setAppInfo throws, init still runs.
		try{
			purchase.setAppInfo("YOUR_APP_ID", "YOUR_APP_KEY");
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			purchase.init(context, listener);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void destoryBilling(final Activity context)
	{
		
	}
	
	public static void sendMessage(final Context context, final String billingIndex, int sms) 
	{
		try{
			purchase.order(context, billingIndex, listener);
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	public static byte getResult()
	{
		return sms_value;
	}
}
