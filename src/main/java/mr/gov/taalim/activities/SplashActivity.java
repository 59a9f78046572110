/*
 * Shows the splash layout for 1500 ms, then starts MainActivity and finishes itself, so pressing
 * back does not return to the splash.
 */
package mr.gov.taalim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import mr.gov.taalim.R;
import mr.gov.taalim.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        ActivitySplashBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_splash, null, false);
        setContentView(binding.getRoot());


        new Handler().postDelayed(() -> {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
            // The transition override is called right after finish so the switch uses the fade
            // animations instead of the default one.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }, 1500);
    }
}
