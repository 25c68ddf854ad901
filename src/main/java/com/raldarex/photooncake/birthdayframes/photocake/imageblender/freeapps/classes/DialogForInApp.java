/*
 * Wraps an anjlab BillingProcessor for in-app purchases and keeps a capped counter, all in static
 * fields. setBilling must run first: it creates the shared processor, whose onBillingInitialized
 * callback sets readyToPurchase, which showinAppPurchaseRealdialog requires before starting a
 * purchase. The purchase and restore callbacks record ownership of the remove_ads item as a
 * boolean in shared preferences. Because every field is static, the context of the most recently
 * constructed instance is the one used for toasts and preferences.
 */
package com.raldarex.photooncake.birthdayframes.photocake.imageblender.freeapps.classes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

public class DialogForInApp implements BillingProcessor.IBillingHandler
{
    public static Context context;

    public static BillingProcessor bp;
    public static String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static String SKU_ITEM_Ads = "remove_ads";
    /**
     * Set to true only by onBillingInitialized, and nothing here resets it.
     */
    public static boolean readyToPurchase;


    public static int counterForinApp = 0;
    public static int minAdForinApp = 5;

    public DialogForInApp(Context c) {
        context=c;
    }

    public void setBilling(){
        bp = new BillingProcessor(context,LICENSE_KEY, this);
        // Initializes only if the new processor is not yet initialized; readiness then arrives
        // through onBillingInitialized.
        if (!bp.isInitialized())
            bp.initialize();
    }
    public static void setCounterForinApp(){
        counterForinApp++;

        Log.e("setCounterForinApp","minAdForinApp = "+minAdForinApp);
        Log.e("setCounterForinApp","counterForinApp = "+counterForinApp);


        // Caps the counter at minAdForinApp only when that limit is 5 or 10. With a limit of 5, a
        // call at 5 goes to 6 and is set back to 5. With any other limit, the counter keeps
        // growing.
        if (minAdForinApp == 5) {
            if(counterForinApp > minAdForinApp){
                counterForinApp = 5;
            }
        }
        if (minAdForinApp == 10) {
            if(counterForinApp > minAdForinApp){
                counterForinApp = 10;
            }
        }
    }

    public void showinAppPurchaseRealdialog(Activity activity,String SKU_ITEM) {
        // The checks run in order: network, then billing service, then initialization. A purchase
        // flow starts only when all three pass; otherwise a toast explains which one failed.
        if(!checkConnection(activity)){
            Toast.makeText(context, "Sorry! can't proceed.\nPlease check your network connection.", Toast.LENGTH_SHORT).show();
        }
        else if(!BillingProcessor.isIabServiceAvailable(activity)) {
            Toast.makeText(context, "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16", Toast.LENGTH_LONG).show();
        }
        else {
            if(readyToPurchase) {
                bp.purchase(activity, SKU_ITEM);
            }
            else {
                Toast.makeText(context, "Billing not initialized.", Toast.LENGTH_LONG).show();
            }
        }
    }

    public boolean checkConnection(Context context) {
        final ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // True only for an active WIFI or MOBILE network; no active network, or any other type,
        // gives false.
        if (activeNetwork != null && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)) {
            return true;
        }
        return false;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.e("isPurchased","onProductPurchased Successfully");
        Toast.makeText(context, "You have purchased successfully", Toast.LENGTH_LONG).show();

        // The match here is case-sensitive, while restore ignores case; any other product leaves
        // the preference untouched.
        if(productId.equals(SKU_ITEM_Ads))
        {
            savePrefForInAPPPurchase(true);
        }

    }

    @Override
    public void onPurchaseHistoryRestored() {
        Log.e("isPurchased","onPurchaseHistoryRestored 1");
        // Any owned SKU matching remove_ads sets the flag to true; nothing here ever writes false.
        for(String sku : bp.listOwnedProducts())
        {
            Log.e("isPurchased","onPurchaseHistoryRestored 2");
            if(sku.equalsIgnoreCase(SKU_ITEM_Ads)) {
                Log.e("isPurchased","onPurchaseHistoryRestored 3");
                savePrefForInAPPPurchase(true);
            }

        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Only logs; readyToPurchase keeps its current value.
        Log.e("isPurchased","onBillingError");
    }


    @Override
    public void onBillingInitialized() {
        Log.e("isPurchased","onBillingInitialized");
        readyToPurchase = true;
    }

    private void savePrefForInAPPPurchase(boolean status){
        SharedPreferences sharedPreferences = context.getSharedPreferences("inAppPurchase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("inApp", status);
        // commit writes synchronously before returning, so a later read sees the new flag.
        editor.commit();
    }
    private void savePrefForProVersion(boolean isPurchased){
        SharedPreferences sharedPreferences = context.getSharedPreferences("ProVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("Pro", isPurchased);
        editor.commit();
    }

    private void savePrefForWatermark(boolean isPurchased){
        SharedPreferences sharedPreferences = context.getSharedPreferences("RemoveWatermark", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("Watermark", isPurchased);
        editor.commit();
    }

    public boolean checkProVersionProductID(){
        return false;
    }

    public boolean checkinAppProductID(){
        return false;
    }
}
