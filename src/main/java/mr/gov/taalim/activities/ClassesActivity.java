/*
 * Lists the classes of one category in a three-column grid, fetched from the API by the
 * "category_id" extra, and opens the matters screen for a tapped class. An optional breadcrumb
 * path arrives in the "list" extra. It is shown above the grid and, before being passed on,
 * extended with a separator and the chosen class name. The first load and pull-to-refresh share
 * one sequence: a connectivity check, a skeleton placeholder, then a fetch whose callback refills
 * classList and refreshes the adapter.
 */
package mr.gov.taalim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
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
import mr.gov.taalim.adapters.ClassAdapter;
import mr.gov.taalim.adapters.PathAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.ActivitySubjectsBinding;
import mr.gov.taalim.models.ClassModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassesActivity extends BaseActivity implements OnItemClickListener {

    ActivitySubjectsBinding binding;
    /**
     * Defaults to -1 when the extra is missing, and is then still sent to the API as "-1".
     */
    private int categoryId;
    private ClassAdapter classAdapter;
    private ArrayList<ClassModel> classList = new ArrayList<>();
    private ArrayList<String> stringPathList = new ArrayList<>();
    /**
     * Unchanged copy of the incoming path. stringPathList is reassigned on every tap, so each new
     * path is built from this copy and repeated taps never pile up entries.
     */
    private ArrayList<String> tempList = new ArrayList<>();
    private SkeletonScreen skeletonScreen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_subjects, null, false);
        setContentView(binding.getRoot());

        categoryId = getIntent().getIntExtra("category_id", -1);

        stringPathList = getIntent().getStringArrayListExtra("list");
        if (stringPathList != null && !stringPathList.isEmpty()) {
            binding.rlPath.setVisibility(View.VISIBLE);
            tempList.addAll(stringPathList);
            setPathAdapter();
        } else
            binding.rlPath.setVisibility(View.GONE);
        // setUpViews must run before showSkeleton, because the skeleton is bound to classAdapter,
        // which is created there.
        setUpViews();
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            fetchStds();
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
                    fetchStds();
                } else {
                    // No fetch will run to stop the refresh spinner, so it is switched off here.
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
                // Only the first path entry navigates. CLEAR_TOP removes any screens above an
                // existing MainActivity in the task, and finish closes this one.
                if (pos == 0) {
                    Intent intent = new Intent(mActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
        binding.recyclerView.setAdapter(pathAdapter);
    }

    private void showSkeleton() {
        // Shows placeholder items from skeleton_layout_standards in the grid until hide() runs in
        // the fetch callback. Each call replaces the previous skeletonScreen.
        skeletonScreen = Skeleton.bind(binding.rvSubjects)
                .adapter(classAdapter)
                .load(R.layout.skeleton_layout_standards)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void setUpViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.classes));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.tvNoData.setText(getString(R.string.no_classes));

        classAdapter = new ClassAdapter(mActivity, classList, this);
        binding.rvSubjects.setAdapter(classAdapter);
        binding.rvSubjects.setLayoutManager(new GridLayoutManager(mActivity, 3));
    }

    private void fetchStds() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getClassList(String.valueOf(categoryId)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Every fetch follows a showSkeleton call, so skeletonScreen is set here. The list
                // is cleared before parsing so that a refresh replaces the old items instead of
                // appending to them.
                skeletonScreen.hide();
                classList.clear();
                binding.swipeRefreshLayout.setRefreshing(false);

                // Two cases leave classList empty and lead to the no-data view below: a null body,
                // which Retrofit gives for non-2xx responses, and a "data" value that is not a
                // JSON array.
                if (response.body() != null && response.body().get("data") instanceof JsonArray) {
                    if (response.body().get("data").getAsJsonArray() != null) {
                        Type type = new TypeToken<List<ClassModel>>() {
                        }.getType();
                        ArrayList<ClassModel> classesList = new Gson().fromJson(response.body().get("data").getAsJsonArray(), type);
                        if (classesList != null && !classesList.isEmpty())
                            classList.addAll(classesList);
                    }
                }

                if (classList.isEmpty()) {
                    binding.rvSubjects.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.rvSubjects.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
                classAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Stops both loading indicators, as the success path does, and reports the failure
                // with a toast.
                skeletonScreen.hide();
                binding.swipeRefreshLayout.setRefreshing(false);
                binding.tvNoData.setVisibility(View.VISIBLE);
                Toast.makeText(mActivity, getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to the screen underneath rather than starting a new
        // parent.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Example: tempList ["A"] and a tapped class "X" give ["A", "  /  ", "X"]. The class name
        // sits at index 2, which LessonContentActivity and LessonsActivity map back to
        // ClassesActivity.
        stringPathList = new ArrayList<>(tempList);
        stringPathList.add("  /  ");
        stringPathList.add(classList.get(pos).getName());
        Intent intent = new Intent(mActivity, MattersActivity.class);
        // The same pos indexes classList, so it must match the adapter's position in that list.
        intent.putExtra("class_id", classList.get(pos).getId());
        intent.putExtra("list", stringPathList);
        startActivity(intent);
    }
}
