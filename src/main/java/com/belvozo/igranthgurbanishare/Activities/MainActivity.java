/*
 * Offers an in-app purchase to remove ads and a premium subscription through a BillingProcessor.
 * onCreate sets up the toolbar and buttons, warns when the billing service is unavailable, and
 * creates the processor, whose handler reports each event with a toast. readyToPurchase stays
 * false until onBillingInitialized, and onClick refuses purchases until then. A completed purchase
 * sets the no-ads flag in HistoryPref. Purchase results return through onActivityResult, which
 * forwards them to the processor, and onDestroy releases the processor.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    // Debugging
    private static final String LOG_TAG = "purchase";
    /**
     * Ids passed to purchase and subscribe; they must match the product ids set up for the app in
     * the store.
     */
    private static final String PRODUCT_ID = "com.belvozo.igranthgurbanishareremoveads";
    private static final String SUBSCRIPTION_ID = "com.belvozo.igranthgurbanisharepremium";
    private static final String LICENSE_KEY = null;
    private static final String MERCHANT_ID = null;
    private static final String ACTIVITY_NUMBER = "activity_num";
    private BillingProcessor bp;
    /**
     * Set only by onBillingInitialized; every click in onClick is checked against it.
     */
    private boolean readyToPurchase = false;
    Common common;
    private Button btn_remove_ads, subscribeButton;
    Toolbar toolbar;
    int top_colorl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this check runs first.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_main);
        common = new Common(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("No Ads");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btn_remove_ads = (Button) findViewById(R.id.btn_remove_ads);
        subscribeButton = (Button) findViewById(R.id.subscribeButton);

        btn_remove_ads.setOnClickListener(this);
        subscribeButton.setOnClickListener(this);
        if (!BillingProcessor.isIabServiceAvailable(MainActivity.this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }


        // Initialization is asynchronous, so buttons clicked before onBillingInitialized only get
        // a toast.
        bp = new BillingProcessor(this, Constant.IN_APP_KEY, new BillingProcessor.IBillingHandler() {


            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                showToast("onProductPurchased: " + productId);
                // The flag is set whatever productId was bought.
                HistoryPref.getInstance(MainActivity.this).SetNoAds(true);
                updateTextViews();
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                showToast("onBillingError: " + Integer.toString(errorCode));
            }

            @Override
            public void onBillingInitialized() {
                showToast("onBillingInitialized");
                readyToPurchase = true;
                updateTextViews();
            }

            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
                // Lists owned products and subscriptions to the log only; nothing is stored from
                // them here.
                for (String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for (String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
                updateTextViews();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateTextViews();
        // Colors are read and reapplied on every resume, not once in onCreate.
        top_colorl = common.toolBarColor();
        toolbar.setBackgroundColor(top_colorl);
        btn_remove_ads.setBackgroundColor(top_colorl);
        subscribeButton.setBackgroundColor(top_colorl);
    }

    @Override
    public void onDestroy() {
        if (bp != null)
            bp.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor consumes the results of its own purchase flows; only results it does not
        // handle reach the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateTextViews() {



    }
@Override
public void onBackPressed(){
    // Back always opens HomeActivity and finishes this screen, whichever screen launched it. The
    // toolbar's back icon takes the same path.
    Intent intent=new Intent(MainActivity.this, HomeActivity.class);
    startActivity(intent);
    finish();
}
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {

        // Both buttons are ignored until billing is initialized.
        if (!readyToPurchase) {
            showToast("Billing not initialized.");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_remove_ads:
                bp.purchase(MainActivity.this, PRODUCT_ID);
                break;
            case R.id.subscribeButton:
                bp.subscribe(MainActivity.this, SUBSCRIPTION_ID);
                break;
        }
    }
}
