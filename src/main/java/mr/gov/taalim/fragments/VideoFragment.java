/*
 * Shows one chapter's videos in a RecyclerView. newInstance puts the chapter id in the arguments,
 * onCreate reads it back, and onViewCreated attaches the adapter to videoList before starting a
 * load. loadVideos asks the API for the chapter's video list, and its callbacks refill videoList,
 * hide the shimmer skeleton and the refresh spinner, and switch between the list and the no-data
 * text. Pull-to-refresh repeats the same connectivity check and load. Each callback returns early
 * once the fragment is no longer added, so it skips UI work on a detached fragment.
 */
package mr.gov.taalim.fragments;

import android.os.Bundle;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.adapters.ChapterVideoAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.FragementVideoBinding;
import mr.gov.taalim.models.ChapterVideoModel;
import mr.gov.taalim.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFragment extends BaseFragment {

    /**
     * The id travels in the arguments Bundle rather than a constructor, so it is restored when the
     * framework re-creates the fragment through its no-arg constructor.
     */
    public static VideoFragment newInstance(int chapterId) {
        Bundle args = new Bundle();
        args.putInt("chapter_id", chapterId);

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragementVideoBinding binding;
    private int chapterId;
    private ChapterVideoAdapter chapterVideoAdapter;
    /**
     * Passed to the adapter when the view is created; the load callbacks clear and refill this
     * same instance, then notify the adapter.
     */
    private ArrayList<ChapterVideoModel> videoList = new ArrayList<>();
    /**
     * Replaced on every showSkeleton call and hidden by whichever load callback runs.
     */
    private SkeletonScreen skeletonScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance; a missing key reads as 0 by Bundle's default.
        chapterId = getArguments().getInt("chapter_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragementVideoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set layout manager
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        //set adapter (No data yet)
        chapterVideoAdapter = new ChapterVideoAdapter(mActivity,videoList);
        // The adapter is set before any data arrives so the skeleton can bind over the same
        // RecyclerView and adapter.
        binding.rvList.setAdapter(chapterVideoAdapter);
        //network check
        if(CommonUtils.isInternetAvailable(mActivity)) {
            //show loader
            showSkeleton();
            //load videos list
            loadVideos();
        } else {
            //show error for no-connection
            Toast.makeText(getActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }

        if(getActivity() == null || !isAdded())
            return;

        //call swipe refresh function
        setSwipeToRefresh();
    }

    private void setSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Runs on each pull-down. The spinner must always end up stopped: directly when
            // offline, or through the load callbacks, which call setRefreshing(false).
            @Override
            public void onRefresh() {
                //reload data
                if(CommonUtils.isInternetAvailable(mActivity)) {
                    //show loader
                    showSkeleton();
                    //load videos list
                    loadVideos();
                } else {
                    //show error for no-connection
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showSkeleton() {
        // Shows 3 placeholder rows with a 1500 ms shimmer at a 30 degree angle;
        // chapterVideoAdapter is the adapter shown again when a callback calls hide().
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(chapterVideoAdapter)
                .load(R.layout.skeleton_lesson_content_list_item)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(3)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void loadVideos() {
        // Builds the service from ApiClient.getClient() for each load and sends the chapter id as
        // a string.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> videoListCall = apiInterface.getChapterVideoList(String.valueOf(chapterId));

        // The request runs asynchronously; Retrofit on Android delivers onResponse and onFailure
        // on the main thread, so they can touch views directly.
        videoListCall.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                // The response may arrive after the user has left; returning here keeps getString
                // and binding from being used on a detached fragment.
                if(getActivity() == null || !isAdded())
                    return;

                //clear previous list
                videoList.clear();
                //hide loader
                skeletonScreen.hide();
                // Stopping the spinner here also covers loads started by a pull-to-refresh.
                binding.swipeRefreshLayout.setRefreshing(false);
                //check for response
                if (response.body() != null && response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null) {
                    //get list of data
                    Type listType = new TypeToken<List<ChapterVideoModel>>() {}.getType();
                    // Gson maps each element of the data array to a ChapterVideoModel through its
                    // @SerializedName fields. A null body, or a body without an array under data,
                    // skips this block and leaves the list empty, so the no-data text appears.
                    ArrayList<ChapterVideoModel> models = new Gson().fromJson(response.body().get("data").getAsJsonArray(), listType);
                    if (models != null && !models.isEmpty())
                        videoList.addAll(models);
                }
                //show/hide no-data text
                if (videoList.size() > 0) {
                    // For example, 2 parsed videos show the list and hide the text; 0 videos do
                    // the reverse.
                    binding.tvNoData.setVisibility(View.GONE);
                    binding.rvList.setVisibility(View.VISIBLE);
                } else {
                    binding.rvList.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
                //notify adapter
                chapterVideoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion errors land here; the same detachment guard applies before
                // any view is touched.
                if(getActivity() == null || !isAdded())
                    return;

                skeletonScreen.hide();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
