/*
 * Lists the documents of one chapter fetched from the server and, when an item is tapped,
 * downloads its attached file into an app folder and opens it in PdfViewActivity. onViewCreated
 * sets up the list adapter and starts loadImages, which refills chapterImageList from the
 * response's "data" array; swipe-to-refresh runs the same load again. A tap stores the item in
 * imageModel and passes the storage permission check on to downLoadPDF, which reads the link and
 * name from the item's JSON and hands them to downLoadPdfInBackground. The background task checks
 * the target path, reuses or downloads the file, and on success calls viewPDF. The inherited
 * mDialog is shown before the task and dismissed by viewPDF or by the failure paths.
 */
package mr.gov.taalim.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mr.gov.taalim.R;
import mr.gov.taalim.activities.PdfViewActivity;
import mr.gov.taalim.adapters.ChapterImageAdapter;
import mr.gov.taalim.api.ApiClient;
import mr.gov.taalim.api.ApiInterface;
import mr.gov.taalim.async.AsyncTask;
import mr.gov.taalim.databinding.FragementImagesBinding;
import mr.gov.taalim.models.ChapterImageModel;
import mr.gov.taalim.util.CommonUtils;
import mr.gov.taalim.util.Constant;
import mr.gov.taalim.util.OnItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagesFragment extends BaseFragment {
    private FragementImagesBinding binding;
    private int chapterId;
    /**
     * Passed to chapterImageAdapter at creation; loadImages clears and refills this same list
     * before notifying the adapter, so assigning a new list here would leave the adapter on the
     * old one.
     */
    private ArrayList<ChapterImageModel> chapterImageList = new ArrayList<>();
    private ChapterImageAdapter chapterImageAdapter;
    private SkeletonScreen skeletonScreen;
    /**
     * Item last tapped. downLoadPDF reads it, and so does the background task for its title, so a
     * permission prompt in between still downloads the item tapped before it.
     */
    private ChapterImageModel imageModel;

    public ImagesFragment() {
    }

    /**
     * Stores the chapter id under "chapter_id" in the arguments, where onCreate reads it back;
     * arguments are restored when the fragment is re-created, unlike constructor parameters.
     */
    public static ImagesFragment newInstance(int chapterId) {
        Bundle bundle = new Bundle();
        bundle.putInt("chapter_id", chapterId);
        ImagesFragment frag = new ImagesFragment();
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for an instance built with the empty constructor, so the
        // fragment must be made through newInstance.
        chapterId = getArguments().getInt("chapter_id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragementImagesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        chapterImageAdapter = new ChapterImageAdapter(mActivity, chapterImageList, new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Saved before the permission check so the permission-result path can still find
                // the tapped item.
                imageModel = chapterImageList.get(position);
                // Writing the file needs storage write access. If it is already granted, the
                // download starts now. Otherwise request code 502 routes the user's answer to
                // onRequestPermissionsResult.
                int permissionCheck = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                    downLoadPDF();
                } else {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 502);
                }
            }
        });
        binding.rvList.setAdapter(chapterImageAdapter);
        // When offline nothing is loaded and no skeleton is bound, so the list stays empty until a
        // swipe-to-refresh succeeds.
        if (CommonUtils.isInternetAvailable(mActivity)) {
            showSkeleton();
            loadImages();
        } else {
            Toast.makeText(getActivity(), getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
        if (getActivity() != null && isAdded()) {
            setSwipeToRefresh();
        }
    }

    private void setSwipeToRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh binds a new skeleton and fetches again. When offline, the spinner
                // is stopped here because no network callback will run to stop it.
                if (CommonUtils.isInternetAvailable(mActivity)) {
                    showSkeleton();
                    loadImages();
                } else {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mActivity, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Covers rvList with three shimmering placeholder rows until hide() is called. The screen is
     * kept in skeletonScreen because both loadImages callbacks hide it, and each call rebinds it,
     * so the field refers to the latest one.
     */
    private void showSkeleton() {
        skeletonScreen = Skeleton.bind(binding.rvList)
                .adapter(chapterImageAdapter)
                .load(R.layout.skeleton_layout_lesson_image)
                .shimmer(true)
                .color(R.color.light_transparent2)
                .angle(30)
                .count(3)
                .duration(1500)
                .frozen(false)
                .show();
    }

    /**
     * Requests the list for chapterId asynchronously. Both callbacks ignore the result once the
     * fragment is detached, so binding and getString are never used without a host.
     */
    private void loadImages() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiInterface.getChapterImageList(String.valueOf(chapterId));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (getActivity() != null && isAdded()) {
                    // The list is cleared before the body is checked. A null body, or a "data"
                    // that is not an array such as {"data": {}}, therefore leaves the list empty
                    // and shows tvNoData instead of stale rows.
                    chapterImageList.clear();
                    skeletonScreen.hide();
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null && response.body().get("data") instanceof JsonArray && response.body().get("data").getAsJsonArray() != null) {
                        Type listType = new TypeToken<List<ChapterImageModel>>() {
                        }.getType();
                        // Gson maps each array element to a ChapterImageModel; an empty array
                        // gives an empty list and adds nothing.
                        ArrayList<ChapterImageModel> tempList = new Gson().fromJson(response.body().get("data").getAsJsonArray(), listType);
                        if (tempList != null && !tempList.isEmpty()) {
                            chapterImageList.addAll(tempList);
                        }
                    }
                    chapterImageAdapter.notifyDataSetChanged();
                    // After every successful response, exactly one of the list and the empty
                    // message is visible.
                    if (chapterImageList.size() > 0) {
                        binding.tvNoData.setVisibility(View.GONE);
                        binding.rvList.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.rvList.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                // On failure the current rows are not cleared; only the skeleton and spinner are
                // stopped, and the empty message and a toast are shown.
                if (getActivity() != null && isAdded()) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                    skeletonScreen.hide();
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only 502, the code sent by the item click, is handled; any other code leaves the switch
        // untouched. grantResults is length-checked first because an interrupted request can
        // deliver an empty array.
        switch (requestCode) {
            case 502:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downLoadPDF();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error_permission_msg_image), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Takes the link and the file name from the first entry of the tapped item's image JSON. For
     * example, [{"download_link":"a/b.pdf","original_name":"b.pdf"}] gives "a/b.pdf" and "b.pdf".
     * An empty array or a missing key throws JSONException, which leaves both values null and ends
     * in the toast below.
     */
    private void downLoadPDF() {
        if (imageModel != null) {
            String pdfUrl = null;
            String pdfName = null;
            try {
                if (imageModel.getImage() != null) {
                    JSONArray jsonArray = new JSONArray(imageModel.getImage());
                    pdfUrl = (String) jsonArray.getJSONObject(0).get("download_link");
                    pdfName = (String) jsonArray.getJSONObject(0).get("original_name");

                    Log.d("URL", pdfUrl);
                    Log.d("Name", pdfName);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Blank values count as missing. A blank link would fetch only the base URL, and a
            // blank name would make the file path the folder itself.
            if (pdfUrl == null || pdfUrl.trim().isEmpty() || pdfName == null || pdfName.trim().isEmpty()) {
                Toast.makeText(getActivity(), "Not getting proper Chapitre", Toast.LENGTH_SHORT).show();
            } else {
                if (getActivity() != null && isAdded()) {
                    downLoadPdfInBackground(pdfUrl, pdfName);
                }
            }
        }
    }

    /**
     * Closes the dialog opened in onPreExecute. The folder path and the file name go to
     * PdfViewActivity separately, as "filePath" and "pdfName".
     */
    private void viewPDF(String name, String path) {
        mDialog.dismiss();
        Log.e("PDF", name + " download SuccessFully");
        Log.e("PATH", path);
        Intent intent = new Intent(mActivity, PdfViewActivity.class);
        intent.putExtra("pdfName", name);
        intent.putExtra("filePath", path);
        startActivity(intent);
    }

    /**
     * onPreExecute shows the dialog, doInBackground returns the folder path on success or null
     * otherwise, and onPostExecute opens the viewer only for a non-null path. The null returns
     * from the path check and the download catch have already posted a dialog dismissal and toast.
     */
    private void downLoadPdfInBackground(String pdfUrl, String pdfName) {
        new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mDialog.show();
            }

            @Override
            protected String doInBackground(String data) throws Exception {
                int count;
                // The item title becomes a subfolder of the app's "Chapter" directory, and the
                // file keeps its original name, e.g. <appdir>/Chapter/Unit 1/b.pdf. The URL is
                // Constant.PDF_BASE_URL followed by the link.
                File baseDir = new File(CommonUtils.getAppDir(mActivity, "Chapter"));
                String PATH = CommonUtils.getAppDir(mActivity, "Chapter") + File.separator + imageModel.getTitle();
                String fileUrl = Constant.PDF_BASE_URL + pdfUrl;
                File newFolder = new File(PATH);
                File file = new File(PATH, pdfName);
                // Title and name both come from the server, so each step is checked on canonical
                // paths. A title of "../x" resolves outside the base folder and is refused before
                // any folder is made or byte written.
                if (!isInsideDir(baseDir, newFolder) || !isInsideDir(newFolder, file)) {
                    showDownloadFailed();
                    return null;
                }
                if (!newFolder.exists()) {
                    // mkdirs also creates the base folder if it is missing.
                    newFolder.mkdirs();
                }

                // An existing file is reused without downloading; a failed download deletes its
                // partial file.
                if (!file.exists()) {
                    try {
                        URL url = new URL(fileUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        connection.getContentLength();
                        // input stream to read file
                        InputStream input = connection.getInputStream();
                        // Output stream to write file
                        OutputStream output = new FileOutputStream(file);
                        // Copies in chunks of up to 1 MiB (1048576 bytes); read returns -1 at end
                        // of stream, which ends the loop.
                        byte[] buffer = new byte[1048576];
                        while ((count = input.read(buffer)) > 0) {
                            // writing data to file
                            output.write(buffer, 0, count);
                        }
                        // closing streams
                        output.close();
                        input.close();
                        return PATH;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        // Without this, the next tap would find the truncated file, skip the
                        // download and open it.
                        file.delete();
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again inside the runnable because the fragment may
                                    // detach between posting and running.
                                    if (getActivity() != null && isAdded()) {
                                        if (mDialog != null && mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    return PATH;
                }
                // Reached only after the catch, so onPostExecute does nothing, and the runnable
                // above has already closed the dialog.
                return null;
            }

            @Override
            protected void onPostExecute(String path) {
                super.onPostExecute(path);
                // A null path means a failure that was already reported, so nothing more happens
                // here.
                if (path != null) {
                    if (getActivity() != null && isAdded()) {
                        viewPDF(pdfName, path);
                    }
                }
            }

            @Override
            protected void onBackgroundError(Throwable e) {

            }
        }.execute();
    }

    /**
     * Called from the background step when the path check fails. It posts to the UI thread for the
     * toast and dismisses the dialog only if it is still showing.
     */
    private void showDownloadFailed() {
        if (getActivity() != null && isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && isAdded()) {
                        if (mDialog != null && mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before the prefix test. A separator is
     * appended to the base so a sibling sharing its prefix fails: with base /d/Chapter,
     * /d/Chapter2/f gives false while /d/Chapter/u/f gives true. A target equal to the base gives
     * false, and an IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
