/*
 * Shows the notification list for this device, fetched with the stored FCM token, with a shimmer
 * placeholder, swipe-to-refresh and a no-data panel. Items come from the response's "success"
 * array and are reversed before display. When the device is online and the preference flag
 * "SF_IS_TOKEN_SENT" is not set, the activity fetches the current FCM token, stores it under
 * "SF_TOKEN" and registers the device with the server. The flag is set only when the server
 * replies with status "1", so registration is tried again on later visits until then. On the first
 * visit, the list request is sent before the token fetch finishes, so it uses whatever token was
 * stored earlier.
 */
package mr.gov.taalim.activities;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.adapters.NotificationListAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.ActivityNotificationBinding;
import mr.gov.taalim.models.NotificationModel;
import mr.gov.taalim.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationListActivity extends BaseActivity {

    ActivityNotificationBinding binding;
    private ArrayList<NotificationModel> notificationList = new ArrayList<>();
    private NotificationListAdapter notificationListAdapter;
    private SkeletonScreen skeletonScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_notification, null, false);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.notifications));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        notificationListAdapter = new NotificationListAdapter(mActivity, notificationList);
        binding.rvList.setAdapter(notificationListAdapter);
        // The connectivity check is repeated for the token step below, so the list load and token
        // registration are decided separately.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            loadNotification();
        } else {
            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Skipped once the flag is set, so the token is fetched and registered only until one
        // registration succeeds.
        if (CommonUtils.isInternetAvailable(mActivity) && !CommonUtils.getBooleanSharedPref(mActivity, "SF_IS_TOKEN_SENT", false)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    // On failure nothing is stored and the flag stays false, so the next creation
                    // of this screen tries again.
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new FCM registration token
                    String token = task.getResult();
                    CommonUtils.setStringSharedPref(mActivity, "SF_TOKEN", token);
                    // Registration follows the store, so later list requests use this token even
                    // if the server call fails.
                    callFcmTokenRegisterApi(token);
                }
            });
        }


        setSwipeToRefresh();
    }

    private void setSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (CommonUtils.isInternetAvailable(mActivity)) {
                            showSkeleton();
                            loadNotification();
                        } else {
                            // No request is made without a connection, so the refresh spinner is
                            // stopped here.
                            binding.swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

    }


    private void showSkeleton() {
        // Shows five placeholder rows of the notification skeleton layout over the list until a
        // callback hides it.
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(notificationListAdapter)
                .load(R.layout.skeleton_notification_list_item)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(5)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void loadNotification() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The token comes from shared preferences, with the given default when nothing has been
        // stored yet.
        apiInterface.notificationList(CommonUtils.getStringSharedPref(mActivity, "SF_TOKEN", "")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared before the body is checked, so a refresh replaces the items and an
                // unusable body leads to the no-data panel.
                notificationList.clear();
                skeletonScreen.hide();
                binding.swipeRefreshLayout.setRefreshing(false);
                // The notifications are read from the "success" key, not "data". Any other type
                // under that key is treated as no items.
                if (response.body() != null && response.body().get("success") instanceof JsonArray && response.body().get("success").getAsJsonArray() != null) {
                    Type type = new TypeToken<List<NotificationModel>>() {
                    }.getType();
                    ArrayList<NotificationModel> tempService = new Gson().fromJson(response.body().get("success").getAsJsonArray(), type);
                    if (tempService != null && !tempService.isEmpty()) {
                        // Reversed in place before display. Example: a server order of A, B, C is
                        // shown as C, B, A.
                        Collections.reverse(tempService);

                        notificationList.addAll(tempService);
                    }
                }
                if (notificationList.isEmpty()) {
                    binding.llNoData.setVisibility(View.VISIBLE);
                    binding.rvList.setVisibility(View.GONE);
                } else {
                    binding.rvList.setVisibility(View.VISIBLE);
                    binding.llNoData.setVisibility(View.GONE);
                }
                notificationListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                skeletonScreen.hide();
                // On failure the previous items stay in the list and the list view's visibility is
                // not changed; only the no-data panel is shown.
                binding.llNoData.setVisibility(View.VISIBLE);
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mActivity, getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callFcmTokenRegisterApi(String token) {
        if (CommonUtils.isInternetAvailable(this)) {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // Sent as the body of the device registration. uuid and udid carry fixed values, and
            // the "imei" field carries the device's ANDROID_ID.
            HashMap<String, String> postParam = new HashMap<>();
            postParam.put("token", token);
            postParam.put("os_type", "Android");
            postParam.put("uuid", "123456");
            postParam.put("udid", "123456");
            postParam.put("imei", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            apiInterface.addDevice(postParam).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only a reply whose "status" string equals "1" sets the flag. Every other
                    // reply, and onFailure, leaves it false for a retry on the next visit.
                    if (response != null && response.body() != null && response.body().get("status").getAsString().equals("1")) {
                        Log.d("FCM", response.body().get("success").getAsString());
                        CommonUtils.setBooleanPref(mActivity, "SF_IS_TOKEN_SENT", true);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("Failure", "failed to send token");
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Goes back first, then returns the superclass result.
        return super.onSupportNavigateUp();
    }
}
