/*
 * Shared parent for the app's screens: it wraps every attached context through LocaleUtils and, on
 * each creation, starts a flexible in-app update check with this class as the handler. Once an
 * update has finished downloading, an indefinite snackbar lets the user trigger its installation.
 */
package mr.gov.taalim.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import mr.gov.taalim.util.LocaleUtils;

public class BaseActivity extends AppCompatActivity implements View.OnClickListener, InAppUpdateManager.InAppUpdateHandler {
    Context mActivity;
    private InAppUpdateManager inAppUpdateManager;
    private static final int REQ_CODE_VERSION_UPDATE = 530;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources are resolved through whatever context LocaleUtils.onAttach returns for the
        // "en_US" tag, because the wrapping happens before the activity uses its base context.
        super.attachBaseContext(LocaleUtils.onAttach(newBase, "en_US"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flexible mode lets the download run while the app stays usable. resumeUpdates(true) asks
        // the manager to pick up an update that was left in progress.
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true)
                .mode(Constants.UpdateMode.FLEXIBLE)
                .useCustomNotification(true)
                .handler(this);
        inAppUpdateManager.checkForAppUpdate();
    }

    @Override
    public void onInAppUpdateError(int code, Throwable error) {

    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        if (status.isDownloaded()) {
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            // The update is applied only when the user taps RESTART. Until then the snackbar stays
            // on screen because of LENGTH_INDEFINITE.
            snackbar.setAction("RESTART", view -> inAppUpdateManager.completeUpdate());
            snackbar.show();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
