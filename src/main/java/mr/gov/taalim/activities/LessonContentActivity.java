/*
 * Shows one chapter's content as five tabbed pages (images, videos, books, HTML and FAQ), each
 * fragment built from the "chapter_id" extra. The breadcrumb path from the "list" extra is shown
 * on top, and tapping one of its entries jumps back to the matching earlier screen. The pager
 * adapter keeps its fragments and titles in two parallel lists filled in tab order. Permission
 * results that reach the activity are forwarded to the images and books pages by their positions.
 */
package mr.gov.taalim.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.adapters.PathAdapter;
import mr.gov.taalim.databinding.ActivityLessonContentBinding;
import mr.gov.taalim.fragments.FaqFragment;
import mr.gov.taalim.fragments.HtmlFragment;
import mr.gov.taalim.fragments.ImagesFragment;
import mr.gov.taalim.fragments.PdfFragment;
import mr.gov.taalim.fragments.VideoFragment;
import mr.gov.taalim.util.OnItemClickListener;
import mr.gov.taalim.util.SmartFragmentStatePagerAdapter;

public class LessonContentActivity extends BaseActivity {

    private ActivityLessonContentBinding binding;
    private ViewPagerAdapter pagerAdapter;
    private int chapterId;
    private ArrayList<String> stringPathList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_lesson_content, null, false);
        setContentView(binding.getRoot());
        chapterId = getIntent().getIntExtra("chapter_id", -1);
        stringPathList = getIntent().getStringArrayListExtra("list");
        if (stringPathList != null && !stringPathList.isEmpty()) {
            binding.rlPath.setVisibility(View.VISIBLE);
            setPathAdapter();
        } else
            binding.rlPath.setVisibility(View.GONE);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.lesson_content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The adapter must exist before setupViewPager fills it. setupWithViewPager runs after the
        // adapter is set, so the tabs take their labels from getPageTitle.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        setupViewPager(binding.viewPager);
        binding.tabs.setupWithViewPager(binding.viewPager);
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
                    case 6:
                        managePathClick(LessonsActivity.class);
                        break;
                }
            }
        });
        binding.recyclerView.setAdapter(pathAdapter);
    }

    private void managePathClick(Class activityClass) {
        // CLEAR_TOP removes any activities above an existing instance of the target in the task,
        // and finish closes this screen. Together they cut the back stack back to the chosen
        // level.
        Intent intent = new Intent(mActivity, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void setupViewPager(ViewPager viewPager) {
        // The order of these calls fixes the tab positions: 0 images, 1 videos, 2 books, 3 HTML
        // and 4 FAQ. onRequestPermissionsResult relies on positions 0 and 2.
        pagerAdapter.addFragment(ImagesFragment.newInstance(chapterId), getResources().getString(R.string.images));
        pagerAdapter.addFragment(VideoFragment.newInstance(chapterId), getResources().getString(R.string.videos));
        pagerAdapter.addFragment(PdfFragment.newInstance(chapterId), getResources().getString(R.string.books));
        pagerAdapter.addFragment(HtmlFragment.newInstance(chapterId), getResources().getString(R.string.html));
        pagerAdapter.addFragment(FaqFragment.newInstance(chapterId), getResources().getString(R.string.Faq));
        binding.tabs.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager.setAdapter(pagerAdapter);
        // With five pages, a limit of 5 covers all four neighbours of any page, so every page
        // stays alive once it has been created.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (pagerAdapter != null) {
            // Asks the adapter for the fragment registered at that slot. The instanceof check also
            // skips the case where nothing is registered there.
            Fragment fragment = pagerAdapter.getCurrentFragmentInstance(0);
            if (fragment instanceof ImagesFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            Fragment f = pagerAdapter.getCurrentFragmentInstance(2);
            if (f instanceof PdfFragment) {
                f.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {

        /**
         * Parallel to mFragmentTitleList: index i holds the page whose tab title is at index i,
         * which is why addFragment always adds to both lists together.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        public Fragment getCurrentFragmentInstance(int position) {
            return getRegisteredFragment(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
