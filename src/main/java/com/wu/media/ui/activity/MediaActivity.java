/*
 * Shows the device's images in a three-column grid, one folder at a time, and returns the tapped
 * image as the activity result. onCreate reads the filter options from the launching intent,
 * builds the grid and starts the loader, passing this activity to ImageLoader as its DataCallback.
 * onData filters each reported folder into the folders field and shows the first, and the folder
 * dialog picks among them. showFolder refills the medias list that the adapter reads.
 */
package com.wu.media.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.wu.media.ImagePicker;
import com.wu.media.R;
import com.wu.media.media.DataCallback;
import com.wu.media.media.entity.Folder;
import com.wu.media.media.entity.Media;
import com.wu.media.media.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 选择页：按文件夹列出设备中的图片（新的在前），点一张即返回
 */
public class MediaActivity extends AppCompatActivity implements DataCallback {

    private boolean selectGif, showTime;
    private long maxImageSize;
    private ImageLoader loader;
    private ArrayList<Folder> folders = new ArrayList<>();
    private final ArrayList<Media> medias = new ArrayList<>();
    private TextView folderTv;
    private MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wu_media_activity);
        Intent it = getIntent();
        // Each extra has a default: gifs allowed, dates hidden, and Long.MAX_VALUE so that no size
        // fails the m.size <= maxImageSize test.
        selectGif = it.getBooleanExtra(ImagePicker.EXTRA_SELECT_GIF, true);
        showTime = it.getBooleanExtra(ImagePicker.EXTRA_SHOW_TIME, false);
        maxImageSize = it.getLongExtra(ImagePicker.EXTRA_MAX_IMAGE_SIZE, Long.MAX_VALUE);

        findViewById(R.id.wu_media_back).setOnClickListener(v -> finish());
        folderTv = findViewById(R.id.wu_media_folder);
        folderTv.setOnClickListener(v -> showFolders());

        RecyclerView rv = findViewById(R.id.wu_media_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MediaAdapter();
        rv.setAdapter(adapter);

        loader = ImageLoader.getInstance(this, this);
        getLoaderManager().initLoader(ImagePicker.PICKER_IMAGE, null, loader);
    }

    @Override
    public void onData(ArrayList<Folder> list) {
        // 只列出能显示的（大小不超限，选 gif 时才有 gif），文件夹的数量与网格一致
        folders = new ArrayList<>();
        for (Folder f : list) {
            // Filling a new Folder keeps this filter from changing the folders the loader passed
            // in.
            Folder shown = new Folder(f.name);
            for (Media m : f.getMedias()) {
                // The gif test ignores case, so ".GIF" is filtered out too; a null extension
                // counts as not gif.
                if (m.size <= maxImageSize && (selectGif || !".gif".equalsIgnoreCase(m.extension))) {
                    shown.addMedias(m);
                }
            }
            // The first folder is kept even when nothing in it is shown, but later empty ones are
            // dropped: shown counts 0, 5, 0 give two folders, and the empty one is displayed
            // first.
            if (shown.count > 0 || folders.isEmpty()) {
                folders.add(shown);
            }
        }
        // An empty list leaves folders empty and the grid still showing what it had.
        if (!folders.isEmpty()) {
            showFolder(folders.get(0));
        }
    }

    private void showFolders() {
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).name + "（" + folders.get(i).count + "）";
        }
        // The dialog's index maps straight into folders because names was built in the same order.
        new AlertDialog.Builder(this).setItems(names, (d, which) -> showFolder(folders.get(which))).show();
    }

    private void showFolder(Folder folder) {
        folderTv.setText(folder.name);
        // medias is cleared and refilled in place rather than replaced, because the adapter reads
        // this same final list.
        medias.clear();
        medias.addAll(folder.getMedias());
        adapter.notifyDataSetChanged();
    }

    private void onPick(Media media) {
        ArrayList<Media> result = new ArrayList<>();
        result.add(media);
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT, result);
        // The result code comes from the caller's extra and defaults to RESULT_OK; the result is
        // always a one-item list.
        setResult(getIntent().getIntExtra(ImagePicker.EXTRA_RESULT_CODE, RESULT_OK), data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is destroyed under the same id that initLoader used, and then its onDestory
        // runs.
        getLoaderManager().destroyLoader(ImagePicker.PICKER_IMAGE);
        loader.onDestory();
    }

    class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wu_media_item, parent, false);
            return new RecyclerView.ViewHolder(v) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Media media = medias.get(position);
            ImageView img = holder.itemView.findViewById(R.id.wu_media_item_img);
            Glide.with(MediaActivity.this).load(Uri.parse(media.fileUri)).into(img);
            TextView time = holder.itemView.findViewById(R.id.wu_media_item_time);
            time.setVisibility(showTime ? View.VISIBLE : View.GONE);
            // media.time is taken as seconds and scaled to milliseconds; the date is set even when
            // the view is hidden.
            time.setText(DateFormat.format("yyyy-MM-dd", media.time * 1000));
            holder.itemView.setOnClickListener(v -> onPick(media));
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
