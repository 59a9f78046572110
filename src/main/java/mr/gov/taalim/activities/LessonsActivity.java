/*
 * Lists the chapters of one subject, fetched from the API by the "subject_id" extra, and opens the
 * lesson content screen for a tapped chapter. The breadcrumb path from the "list" extra is shown
 * above the list, and its entries lead back to the earlier screens. A tapped chapter's name is
 * appended to the path before it is passed on. The first load and pull-to-refresh share one
 * sequence: check connectivity, show a skeleton, fetch, then refill chapterList and refresh the
 * adapter from the callback.
 */
package mr.gov.taalim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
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
import mr.gov.taalim.adapters.LessonsAdapter;
import mr.gov.taalim.adapters.PathAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.ActivitySubjectsBinding;
import mr.gov.taalim.models.ChapterModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonsActivity extends BaseActivity implements OnItemClickListener {

    ActivitySubjectsBinding binding;
    LessonsAdapter adapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Is -1 when the extra is missing, and is then sent to the API as "-1".
     */
    private int subjectId;
    private ArrayList<ChapterModel> chapterList = new ArrayList<>();
    private ArrayList<String> stringPathList = new ArrayList<>();
    /**
     * Unchanged copy of the incoming path. stringPathList is replaced on each tap, so every new
     * path starts from this copy rather than from the previous tap's result.
     */
    private ArrayList<String> tempList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_subjects, null, false);
        setContentView(binding.getRoot());

        subjectId = getIntent().getIntExtra("subject_id", -1);

        stringPathList = getIntent().getStringArrayListExtra("list");
        if (stringPathList != null && !stringPathList.isEmpty()) {
            binding.rlPath.setVisibility(View.VISIBLE);
            tempList.addAll(stringPathList);
            setPathAdapter();
        } else
            binding.rlPath.setVisibility(View.GONE);

        // Creates the adapter that showSkeleton binds to, so it has to run before the first fetch.
        setUpViews();
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            fetchChapter();
        } else
            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();

        setSwipeToRefresh();

    }

    private void setSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtils.isInternetAvailable(mActivity)) {
                    showSkeleton();
                    fetchChapter();
                } else {
                    // No fetch will stop the spinner, so it is switched off directly.
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setPathAdapter() {
        PathAdapter pathAdapter = new PathAdapter(mActivity, stringPathList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Path entries sit at even positions, separators at odd ones
                switch (pos) {
                    case 0:
                        managePathClick(MainActivity.class);
                        break;
                    case 2:
                        managePathClick(ClassesActivity.class);
                        break;
                    case 4:
                        managePathClick(MattersActivity.class);
                        break;
                }
            }
        });
        binding.recyclerView.setAdapter(pathAdapter);
    }

    private void managePathClick(Class activityClass) {
        Intent intent = new Intent(mActivity, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showSkeleton() {
        // Shows five placeholder rows from skeleton_layout_subject until hide() runs in a fetch
        // callback. A new skeleton object replaces the old one on each call.
        skeletonScreen = Skeleton.bind(binding.rvSubjects)
                .adapter(adapter)
                .load(R.layout.skeleton_layout_subject)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(5)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void setUpViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.chapters));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.tvNoData.setText(getString(R.string.no_data_available));
        adapter = new LessonsAdapter(chapterList, this);
        binding.rvSubjects.setAdapter(adapter);
    }

    private void fetchChapter() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getChapterList(String.valueOf(subjectId)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Each fetch is preceded by showSkeleton, so skeletonScreen is set here. Clearing
                // first makes a refresh replace the old chapters instead of appending to them.
                skeletonScreen.hide();
                chapterList.clear();
                binding.swipeRefreshLayout.setRefreshing(false);

                // A null body, as with non-2xx responses, or a "data" value that is not an array
                // leaves chapterList empty, and the no-data text is shown.
                if (response.body() != null && response.body().get("data") instanceof JsonArray) {
                    if (response.body().get("data").getAsJsonArray() != null) {
                        Type type = new TypeToken<List<ChapterModel>>() {
                        }.getType();
                        // Gson maps each array element onto ChapterModel through the TypeToken,
                        // since a plain List class would lose the element type to erasure.
                        ArrayList<ChapterModel> chapterModels = new Gson().fromJson(response.body().get("data").getAsJsonArray(), type);
                        if (chapterModels != null && !chapterModels.isEmpty())
                            chapterList.addAll(chapterModels);
                    }
                }

                if (chapterList.isEmpty()) {
                    binding.rvSubjects.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.rvSubjects.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Stops both loading indicators, as the success path does, and reports the failure
                // with a toast.
                skeletonScreen.hide();
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mActivity, getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Example: tempList ["A", "  /  ", "B", "  /  ", "C"] plus chapter "D" gives seven entries
        // with "D" at index 6. LessonContentActivity maps index 6 back to LessonsActivity.
        stringPathList = new ArrayList<>(tempList);
        stringPathList.add("  /  ");
        stringPathList.add(chapterList.get(pos).getName());
        Intent intent = new Intent(mActivity, LessonContentActivity.class);
        // The same pos indexes chapterList, so it must match the adapter's position in that list.
        intent.putExtra("chapter_id", chapterList.get(pos).getId());
        intent.putExtra("list", stringPathList);
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as Back, returning to the screen beneath instead of starting a new parent.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
