/*
 * Shows the home screen's category list, fetched once at creation and drawn from a list that the
 * adapter reads, with a shimmering placeholder over the list while the request runs. Entries from
 * the response's "data" array come first, and entries from "external_link" follow, flagged as
 * web-view items. A tap on a web-view item opens its link in another app; a tap on any other item
 * opens the classes screen with a breadcrumb path. The settings icon opens a language picker,
 * whose choice stores the locale and relaunches this activity's intent in a cleared task. Creation
 * also queues a rating prompt and shows the chat launcher.
 */
package mr.gov.taalim.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.adapters.CategoryAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.ActivityMainBinding;
import mr.gov.taalim.databinding.DialogLanguageBinding;
import mr.gov.taalim.models.CategoryModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.LocaleUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements OnItemClickListener {

    private ActivityMainBinding binding;
    /**
     * The same list object is handed to the adapter, so it is filled in place and the adapter is
     * notified afterwards, never replaced by a new list.
     */
    private ArrayList<CategoryModel> categoryList = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Set only by showSkeleton. Both request callbacks call hide() on it, so showSkeleton must run
     * before loadCategory, which onCreate does.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited mActivity is set first because the adapter, the connectivity check and
        // every toast here use it as their context.
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_main, null, false);
        setContentView(binding.getRoot());
        // Both icons route to this activity's onClick, which dispatches on the view id.
        binding.ivSettings.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);
        categoryAdapter = new CategoryAdapter(mActivity, categoryList, this);
        binding.rvCategoryList.setAdapter(categoryAdapter);
        // With no connection, no request is made and no skeleton is shown. The list stays empty,
        // and the user sees only a toast.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            loadCategory();
        } else {
            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the device is online.
        showRateAppDialog();
        ZohoSalesIQ.showLauncher(true);
    }

    private void showSkeleton() {
        // Shows three rows of the skeleton item layout, shimmering at 30 degrees over 1500 ms. It
        // stays until a request callback calls hide().
        skeletonScreen = Skeleton.bind(binding.rvCategoryList)
                .adapter(categoryAdapter)
                .load(R.layout.skeleton_category_list_item)
                .shimmer(true)
                .count(3)
                .color(R.color.light_transparent2)
                .angle(30)
                .duration(1500)
                .frozen(false)
                .show();
    }

    @Override
    public void onClick(View v) {
        // The superclass handles the click first. Ids other than the two icons fall through the
        // switch with no action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivSettings:
                displayDialog();
                break;
            case R.id.ivNotification:
                startActivity(new Intent(mActivity, NotificationListActivity.class));
                break;
        }
    }

    private void loadCategory() {
        // A fresh ApiInterface proxy is created from the shared client on each call.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getCategoryList().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Hidden before the body is inspected, so the placeholder goes away on every
                // response, including error statuses where body() is null.
                skeletonScreen.hide();
                // instanceof is false for a missing key and for a JSON null, so both skip parsing.
                // In that case the visibility of the two views is also left unchanged.
                if (response.body() != null && response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null) {
                    Type type = new TypeToken<List<CategoryModel>>() {
                    }.getType();
                    ArrayList<CategoryModel> tempList = new Gson().fromJson(response.body().get("data").getAsJsonArray(), type);
                    // Parsed with the same element type as "data", so the code expects
                    // "external_link" to be present as an array whenever "data" is one.
                    ArrayList<CategoryModel> externalTempList = new Gson().fromJson(response.body().get("external_link").getAsJsonArray(), type);
                    if (tempList != null && !tempList.isEmpty()) {
                        // Appends without clearing. loadCategory runs once per creation, so the
                        // list starts out empty.
                        categoryList.addAll(tempList);
                    }
                    if (externalTempList != null && !externalTempList.isEmpty()) {
                        for (int i = 0; i < externalTempList.size(); i++) {
                            CategoryModel categoryModel = externalTempList.get(i);
                            // Example: 4 data items and 2 external links give 6 entries. Positions
                            // 0 to 3 are plain categories, and positions 4 and 5 are web-view
                            // items, which onItemClick opens as links.
                            categoryModel.setWebView(true);
                            categoryList.add(categoryModel);
                        }
                    }
                    // This is reached only when the body holds a data array. Otherwise the
                    // visibility of both views is left as it was.
                    if (categoryList != null && categoryList.size() > 0) {
                        binding.rvCategoryList.setVisibility(View.VISIBLE);
                        binding.tvNoData.setVisibility(View.GONE);
                    } else {
                        binding.rvCategoryList.setVisibility(View.GONE);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Called outside the data-array check, so the adapter is refreshed even when the
                // body could not be used.
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                skeletonScreen.hide();
                // On failure only the no-data text is shown; the list view's visibility is not
                // touched.
                binding.tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(mActivity, getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void displayDialog() {
        final Dialog dialog = new Dialog(this);
        DialogLanguageBinding dialogLanguageBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_language, null, false);
        dialog.setContentView(dialogLanguageBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The window is configured after setContentView: full width, height wrapped to the
        // content, a transparent background so only the inflated layout is drawn, and centred.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        // The stored language is compared case-insensitively with the Arabic and French codes. Any
        // other value, English or not, marks the English button.
        if (LocaleUtils.getLanguage(mActivity).equalsIgnoreCase(getString(R.string.arabic_lng_code)))
            showSelectedLang(dialogLanguageBinding.btnArabic, dialogLanguageBinding);
        else if (LocaleUtils.getLanguage(mActivity).equalsIgnoreCase(getString(R.string.french_lng_code)))
            showSelectedLang(dialogLanguageBinding.btnFrench, dialogLanguageBinding);
        else
            showSelectedLang(dialogLanguageBinding.btnEnglish, dialogLanguageBinding);

        // Each button passes its own code to changeLanguage and dismisses the dialog. Choosing the
        // language already in use only closes the dialog, because changeLanguage then does
        // nothing.
        dialogLanguageBinding.btnEnglish.setOnClickListener(v -> {
            changeLanguage(getString(R.string.english_lng_code));
            dialog.dismiss();
        });
        dialogLanguageBinding.btnArabic.setOnClickListener(v -> {
            changeLanguage(getString(R.string.arabic_lng_code));
            dialog.dismiss();
        });
        dialogLanguageBinding.btnFrench.setOnClickListener(v -> {
            changeLanguage(getString(R.string.french_lng_code));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Marks v as selected by shrinking every other button to 92% of its size.
     */
    private void showSelectedLang(View v, DialogLanguageBinding dialogLanguageBinding) {
        // Buttons are matched by view id. Example: v = btnArabic leaves Arabic at full scale and
        // sets English and French to 0.92 on both axes.
        Button buttonArray[] = {dialogLanguageBinding.btnEnglish, dialogLanguageBinding.btnArabic, dialogLanguageBinding.btnFrench};
        for (int i = 0; i < buttonArray.length; i++) {
            if (v.getId() != buttonArray[i].getId()) {
                buttonArray[i].setScaleX(.92f);
                buttonArray[i].setScaleY(.92f);
            }
        }
    }

    private void changeLanguage(String languageToLoad) {
        // This is an exact, case-sensitive comparison of the stored code with the requested one.
        if (!LocaleUtils.getLanguage(mActivity).equals(languageToLoad)) {
            LocaleUtils.setLocale(mActivity, languageToLoad);
            // After the locale is stored, the activity's own launching intent is restarted 150 ms
            // later. NEW_TASK together with CLEAR_TASK clears the current task, so the screen is
            // rebuilt under the new locale with no transition animation.
            new Handler().postDelayed(() -> {
                Intent intentRestart = getIntent();
                intentRestart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intentRestart);
            }, 150);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes categoryList directly, in the order the categories were appended in
        // loadCategory.
        if (categoryList.get(position).isWebView()) {
            // Only a null link is rejected. Any non-null string is parsed and handed to
            // ACTION_VIEW for another app to open.
            if (categoryList.get(position).getLink() != null) {
                Intent openURL = new Intent(Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(categoryList.get(position).getLink()));
                startActivity(openURL);
            } else {
                Toast.makeText(this, "Invalid Link url", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Builds the breadcrumb ["Home", "  /  ", name], with the separator as its own entry.
            // Later screens extend it by appending a separator and a name.
            ArrayList<String> stringPath = new ArrayList<>();
            stringPath.add("Home");
            stringPath.add("  /  ");
            stringPath.add(categoryList.get(position).getName());
            Intent intent = new Intent(mActivity, ClassesActivity.class);
            intent.putExtra("category_id", categoryList.get(position).getId());
            intent.putExtra("list", stringPath);
            startActivity(intent);
        }
    }


    private void showRateAppDialog() {
        // A rating of 5 stars clears the threshold and opens the store rating after dismissing.
        // Lower ratings lead to the library's feedback form, whose submit also opens the store
        // rating. session(5) sets the launch count the library uses before showing the dialog.
        new RatingDialog.Builder(mActivity)
                .icon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_launcher))
                .threshold(5f)
                .session(5)
                .title("How was your experience with us?")
                .titleTextColor(R.color.black)
                .positiveButtonText("Maybe Later")
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.pink)
                .negativeButtonTextColor(R.color.grey_500)
                .formTitle("Feedback")
                .formHint("Suggest us what went wrong and we'll work on it.")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .feedbackTextColor(R.color.black)
                .ratingBarColor(R.color.yellow)
                .playstoreUrl(Constant.PLAY_STORE_APP_URL)
                .onThresholdCleared((dialog, rating, thresholdCleared) -> {
                    dialog.dismiss();
                    CommonUtils.openAppRating(mActivity);
                })
                .onRatingBarFormSumbit(feedback -> {
                    CommonUtils.openAppRating(mActivity);
                })
                .build()
                .show();
    }

}
