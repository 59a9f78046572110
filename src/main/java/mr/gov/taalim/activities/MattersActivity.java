/*
 * Lists the subjects of one class in a three-column grid, fetched with the class id from the
 * launching intent, with a shimmer placeholder while loading and swipe-to-refresh to fetch again.
 * A breadcrumb path received as "list" is shown above the grid, and its entries at positions 0 and
 * 2 navigate back to the home and classes screens. Tapping a subject copies the received path,
 * appends a separator and the subject name, and opens the lessons screen with the subject id. Each
 * response replaces the list contents, and then either the grid or the no-data text is shown.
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
import mr.gov.taalim.adapters.PathAdapter;
import mr.gov.taalim.adapters.SubjectAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.databinding.ActivitySubjectsBinding;
import mr.gov.taalim.models.SubjectModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.OnItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MattersActivity extends BaseActivity implements OnItemClickListener {

    ActivitySubjectsBinding binding;
    private ArrayList<SubjectModel> subjectList = new ArrayList<>();
    SubjectAdapter adapter;
    private SkeletonScreen skeletonScreen;
    private int classId;
    private ArrayList<String> stringPathList = new ArrayList<>();
    /**
     * An untouched copy of the received path, used so that every subject tap builds its path from
     * the original rather than from one already extended by an earlier tap.
     */
    private ArrayList<String> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_subjects, null, false);
        setContentView(binding.getRoot());
        // Is -1 when the extra is missing. The value is still sent, as a string, in the subject
        // request.
        classId = getIntent().getIntExtra("class_id", -1);
        // Replaces the field's initial empty list with the extra, which may be null. The null
        // check below hides the path bar in that case.
        stringPathList = getIntent().getStringArrayListExtra("list");
        if (stringPathList != null && !stringPathList.isEmpty()) {
            binding.rlPath.setVisibility(View.VISIBLE);
            tempList.addAll(stringPathList);
            setPathAdapter();
        } else {
            binding.rlPath.setVisibility(View.GONE);
        }
        // Must run before showSkeleton, because the skeleton binds to the adapter created in
        // setUpViews.
        setUpViews();
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            fetchSubjects();
        } else {
            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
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
                            fetchSubjects();
                        } else {
                            // No request is made without a connection, and no callback will stop
                            // the refresh spinner, so it is stopped here.
                            binding.swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );

    }

    private void setPathAdapter() {
        PathAdapter pathAdapter = new PathAdapter(mActivity, stringPathList, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example path [Home, separator, class name]: position 0 returns to MainActivity,
                // position 1 is the separator and does nothing, and position 2 returns to
                // ClassesActivity. Any other position does nothing.
                switch (position) {
                    case 0:
                        managePathClick(MainActivity.class);
                        break;
                    case 1:
                        break;
                    case 2:
                        managePathClick(ClassesActivity.class);
                }
            }
        });
        binding.recyclerView.setAdapter(pathAdapter);
    }

    private void managePathClick(Class activity) {
        Intent intent = new Intent(mActivity, activity);
        // CLEAR_TOP reuses an instance of the target already in the task and closes the activities
        // above it. finish() also ends this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void showSkeleton() {
        // No count is given, so the library's default number of placeholder items fills the grid.
        skeletonScreen = Skeleton.bind(binding.rvSubjects)
                .adapter(adapter)
                .load(R.layout.skeleton_layout_matters)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .duration(1500)
                .frozen(false)
                .show();
    }

    private void setUpViews() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getString(R.string.subjects));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.tvNoData.setText(getString(R.string.no_matters));
        adapter = new SubjectAdapter(mActivity, subjectList, this);
        binding.rvSubjects.setAdapter(adapter);
        binding.rvSubjects.setLayoutManager(new GridLayoutManager(mActivity, 3));
    }

    private void fetchSubjects() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.getSubjectList(String.valueOf(classId)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Cleared before the body is checked, so a refresh replaces the old subjects, and
                // an unusable response leaves the grid empty and shows the no-data text.
                subjectList.clear();
                skeletonScreen.hide();
                binding.swipeRefreshLayout.setRefreshing(false);
                if (response.body() != null && response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null) {
                    Type type = new TypeToken<List<SubjectModel>>() {
                    }.getType();
                    ArrayList<SubjectModel> subjectModels = new Gson().fromJson(response.body().get("data").getAsJsonArray(), type);
                    if (subjectModels != null && !subjectModels.isEmpty()) {
                        subjectList.addAll(subjectModels);
                    }
                }
                // Visibility is decided on every response, whatever the body held.
                if (subjectList.isEmpty()) {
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
                // On failure subjectList is not cleared and the grid's visibility is not changed;
                // only the no-data text is shown.
                skeletonScreen.hide();
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mActivity, getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Goes back first, then returns the superclass result.
        return super.onSupportNavigateUp();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Example: tempList [Home, separator, Class 3] becomes [Home, separator, Class 3,
        // separator, Math] for a tap on Math, and tempList itself is unchanged.
        stringPathList = new ArrayList<>(tempList);
        stringPathList.add("  /  ");
        stringPathList.add(subjectList.get(position).getName());
        Intent intent = new Intent(mActivity, LessonsActivity.class);
        intent.putExtra("subject_id", subjectList.get(position).getId());
        intent.putExtra("list", stringPathList);
        startActivity(intent);
    }
}
