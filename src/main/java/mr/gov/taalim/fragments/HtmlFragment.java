/*
 * Lists the web links attached to one chapter and opens a tapped link in an in-app FinestWebView
 * browser. The chapter id goes from newInstance through the arguments into onCreate. onViewCreated
 * builds the adapter over htmlLinkList, fetches the list if online and sets up swipe-to-refresh.
 * Each fetch shows a shimmer skeleton; the Retrofit callback refills htmlLinkList, hides the
 * skeleton and chooses between the list and the no-data text. A tap checks connectivity and that
 * the entry has a link before openWebView runs.
 */
package mr.gov.taalim.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.thefinestartist.finestwebview.FinestWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.adapters.HtmlAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.FragmentHtmlBinding;
import mr.gov.taalim.models.ChapterImageModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HtmlFragment extends BaseFragment {
    private FragmentHtmlBinding binding;
    private int chapterId;
    private HtmlAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned, so the reference given to HtmlAdapter and
     * the one the click handler reads stay the same list.
     */
    private ArrayList<ChapterImageModel> htmlLinkList = new ArrayList<>();
    /**
     * Set by showSkeleton, which both fetch paths call before loadImages, so the callbacks can
     * hide it without a null check.
     */
    private SkeletonScreen skeletonScreen;


    public static HtmlFragment newInstance(int chapterId){
        Bundle args = new Bundle();
        args.putInt("chapter_id", chapterId);
        HtmlFragment fragment = new HtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapterId = getArguments().getInt("chapter_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHtmlBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));

        // Created before the first fetch because showSkeleton hands this adapter to the skeleton,
        // which restores it on rvList when hidden.
        adapter = new HtmlAdapter(mActivity, htmlLinkList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChapterImageModel obj = htmlLinkList.get(position);

                // Connectivity is checked again at tap time, so going offline after the list has
                // loaded gives the internet toast instead of opening the browser.
                if(CommonUtils.isInternetAvailable(mActivity))
                {
                    if(obj.getLink() != null){
                        // openWebView uses getActivity() for its application context, so the
                        // browser opens only while the fragment is attached; otherwise the same
                        // toast as for a missing link is shown.
                        if(getActivity() != null && isAdded())
                        {
                            // A null or empty title falls back to the fixed "TAALIMI", so the
                            // browser toolbar still gets a title.
                            String title = obj.getTitle() != null && !obj.getTitle().isEmpty() ? obj.getTitle() : "TAALIMI";
                            openWebView(title, obj.getLink());
                        }
                        else{
                            Toast.makeText(getActivity(), "Unable to open", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else{
                        Toast.makeText(getActivity(), "Unable to open", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(getActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.rvList.setAdapter(adapter);

        // When offline, only a toast is shown, and the list stays empty until a later
        // pull-to-refresh succeeds.
        if(CommonUtils.isInternetAvailable(mActivity))
        {
            showSkeleton();
            loadImages();
        }
        else
        {
            Toast.makeText(getActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        if(getActivity() != null && isAdded())
        {
            setSwipeToRefresh();
        }
    }

    private void setSwipeToRefresh()
    {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(CommonUtils.isInternetAvailable(mActivity))
                {
                    showSkeleton();
                    loadImages();
                }
                else
                {
                    // No request runs on this path, so the spinner started by the pull is stopped
                    // here; otherwise it would keep spinning.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showSkeleton()
    {
        // Shows three placeholder rows from skeleton_layout_lesson_html in place of the real
        // adapter until a fetch callback calls hide; each call replaces the previous
        // SkeletonScreen.
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_layout_lesson_html)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(3)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void loadImages(){
        ApiClient.getClient().create(ApiInterface.class)
                .getChapterImageList(String.valueOf(chapterId))
                .enqueue(new Callback<JsonObject>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A reply that arrives after the fragment has left its activity is
                        // ignored, because getString and the binding views are unusable then.
                        if(getActivity() == null || !isAdded())
                            return;

                        // Cleared before parsing, so a reply without a usable data array ends with
                        // an empty list and the no-data text rather than old entries.
                        htmlLinkList.clear();

                        skeletonScreen.hide();
                        binding.swipeRefreshLayout.setRefreshing(false);

                        // Example: a body of {"data": null} or {"data": {}} fails the instanceof
                        // check and leaves the list empty; only a JSON array under data is
                        // decoded.
                        if(response.body() != null && response.body().get("data") instanceof JsonArray &&
                                response.body().get("data").getAsJsonArray() != null){
                            Type listType = new TypeToken<List<ChapterImageModel>>(){}.getType();
                            ArrayList<ChapterImageModel> temp = new Gson()
                                    .fromJson(response.body().get("data").getAsJsonArray(), listType);
                            if(temp != null && !temp.isEmpty()){
                                htmlLinkList.addAll(temp);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if(htmlLinkList.size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.rvList.setVisibility(View.VISIBLE);
                        }
                        else{
                            binding.rvList.setVisibility(View.GONE);
                            binding.tvNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        // Unlike onResponse, htmlLinkList is not cleared here, so earlier entries
                        // remain while the no-data text and a failure toast are shown.
                        if(getActivity() == null || !isAdded())
                            return;

                        skeletonScreen.hide();

                        binding.swipeRefreshLayout.setRefreshing(false);
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Opens url in FinestWebView with topicName as the toolbar title, the page address hidden,
     * pull-to-refresh inside the page and slide-up and slide-down transitions.
     */
    private void openWebView(String topicName, String url){

        // Any Throwable while building or launching, including a null activity, becomes a toast,
        // so the failure does not escape the click handler.
        try {
            new FinestWebView.Builder(getActivity().getApplicationContext())
                    .theme(R.style.FinestWebViewTheme)
                    .titleDefault(topicName)
                    .showUrl(false)
                    .statusBarColorRes(R.color.bluePrimaryDark)
                    .toolbarColorRes(R.color.bluePrimary)
                    .titleColorRes(R.color.finestWhite)
                    .urlColorRes(R.color.bluePrimaryLight)
                    .iconDefaultColorRes(R.color.finestWhite)
                    .progressBarColorRes(R.color.finestWhite)
                    .stringResCopiedToClipboard(R.string.copied_to_clipboard)
                    .showSwipeRefreshLayout(true)
                    .swipeRefreshColorRes(R.color.bluePrimaryDark)
                    .menuSelector(R.drawable.selector_light_theme)
                    .menuTextGravity(Gravity.CENTER)
                    .menuTextPaddingRightRes(R.dimen.defaultMenuTextPaddingLeft)
                    .dividerHeight(0)
                    .gradientDivider(false)
                    .setCustomAnimations(R.anim.slide_up, R.anim.hold, R.anim.hold, R.anim.slide_down)
                    .show(url);
        } catch (Throwable e) {
            Toast.makeText(getActivity(), "Unable to open", Toast.LENGTH_SHORT).show();
        }

    }
}
