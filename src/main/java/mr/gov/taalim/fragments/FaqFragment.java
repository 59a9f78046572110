/*
 * Shows the FAQ entries of one chapter as an expandable list fetched from the server. The chapter
 * id goes from newInstance through the arguments into onCreate, and onViewCreated builds the
 * adapter before the first fetch, because the skeleton and the click handler both depend on it.
 * Each fetch, first or from swipe-to-refresh, shows a shimmer skeleton; the Retrofit callback then
 * refills faqList, hides the skeleton and switches between the list and the no-data text. faqList
 * and selectedPos are shared by the callback and the click handler, and expanding an entry
 * collapses the one expanded before it.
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
import mr.gov.taalim.adapters.FaqAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.FragementFaqBinding;
import mr.gov.taalim.models.FaqModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqFragment extends BaseFragment {
    private FragementFaqBinding binding;
    private int chapterId;
    private FaqAdapter adapter;
    /**
     * Cleared and refilled in place, never reassigned, so the reference given to FaqAdapter and
     * the one the click handler reads stay the same list.
     */
    private ArrayList<FaqModel> faqList = new ArrayList<>();
    /**
     * Index of the entry last expanded by a tap. It is reset on every successful reload so it
     * cannot point past a new, shorter list.
     */
    private int selectedPos = -1;
    /**
     * Replaced by each showSkeleton call. Both fetch paths call showSkeleton before loadFaq, so
     * the callbacks always have a screen to hide.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * Stores the chapter id in the arguments Bundle, which the framework keeps when it re-creates
     * the fragment.
     */
    public static FaqFragment newInstance(int chapterId){
        Bundle args = new Bundle();
        args.putInt("chapter_id", chapterId);
        FaqFragment fragment = new FaqFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        chapterId = getArguments().getInt("chapter_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragementFaqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAdapter();

        // When offline, nothing is fetched and no skeleton is shown, only a toast; a later
        // pull-to-refresh can load the list.
        if(CommonUtils.isInternetAvailable(mActivity))
        {
            showSkeleton();
            loadFaq();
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
                    loadFaq();
                }
                else
                {
                    // No request starts on this path, so the spinner started by the pull must be
                    // stopped here or it would keep spinning.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showSkeleton()
    {
        // Swaps rvList's adapter for five shimmering placeholder rows from skeleton_layout_faq
        // until hide, called in the fetch callback, puts adapter back.
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_layout_faq)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(5)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void loadFaq(){
        ApiClient.getClient().create(ApiInterface.class)
                .getChapterFaqList(String.valueOf(chapterId))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The reply can arrive after the user has left the screen; once the
                        // fragment is detached, getString and the binding views are unusable, so
                        // the reply is dropped.
                        if(getActivity() == null || !isAdded())
                            return;

                        faqList.clear();
                        // Old positions mean nothing in the new list; keeping one could make the
                        // next tap call faqList.get with an index past a shorter list.
                        selectedPos = -1;

                        skeletonScreen.hide();
                        binding.swipeRefreshLayout.setRefreshing(false);

                        // Anything other than a JSON array under data, such as a missing key, null
                        // or an object, leaves faqList empty, so the no-data text is shown instead
                        // of an error.
                        if(response.body() != null &&
                                response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null){
                            Type listType = new TypeToken<List<FaqModel>>(){}.getType();
                            ArrayList<FaqModel> temp = new Gson().fromJson(response.body().get("data").getAsJsonArray(), listType);
                            if(temp != null && !temp.isEmpty()){
                                faqList.addAll(temp);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        if(faqList.size() > 0){
                            binding.tvNoData.setVisibility(View.GONE);
                            binding.rvList.setVisibility(View.VISIBLE);
                        }
                        else{
                            binding.tvNoData.setVisibility(View.VISIBLE);
                            binding.rvList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        if(getActivity() == null || !isAdded())
                            return;

                        // Unlike onResponse, faqList is not cleared here, so entries from an
                        // earlier successful load remain while the no-data text is made visible.
                        binding.swipeRefreshLayout.setRefreshing(false);

                        skeletonScreen.hide();

                        binding.tvNoData.setVisibility(View.VISIBLE);
                        Toast.makeText(getActivity(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void setAdapter(){
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new FaqAdapter(mActivity, faqList,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Example: tapping row 2 expands it and sets selectedPos to 2; tapping row
                        // 4 collapses 2, expands 4 and sets selectedPos to 4; tapping row 4 again
                        // only collapses it.
                        if(faqList.get(position).isExpand()){
                            faqList.get(position).setExpand(false);
                            adapter.notifyDataSetChanged();
                        }
                        else{
                            // -1 means nothing has been expanded since the list was last loaded.
                            // selectedPos is not reset on collapse, so an entry that is already
                            // collapsed may be collapsed again.
                            if(selectedPos != -1){
                                faqList.get(selectedPos).setExpand(false);
                            }

                            faqList.get(position).setExpand(true);
                            selectedPos = position;

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        binding.rvList.setAdapter(adapter);
    }
}
