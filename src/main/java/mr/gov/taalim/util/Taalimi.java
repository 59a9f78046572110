package mr.gov.taalim.util;

import android.app.Application;

import com.thefinestartist.Base;
import com.zoho.salesiqembed.ZohoSalesIQ;

/**
 * Application subclass whose onCreate runs once per process before activities start.
 */
public class Taalimi extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialises the ZohoSalesIQ SDK with the keys from Constant, then the Base library; the
        // launcher and OS theme calls follow init.
        ZohoSalesIQ.init(this, Constant.ZOHO_APP_KEY, Constant.ZOHO_ACCESS_KEY);
        Base.initialize(this);
        ZohoSalesIQ.showLauncher(false);
        ZohoSalesIQ.syncThemeWithOS(false);
    }
}
