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
import com.wu.media.media.loader.LoaderM;
import com.wu.media.media.loader.VideoLoader;

import java.util.ArrayList;

/**
 * 选择页：按文件夹列出设备中的图片（新的在前），单选时点一张即返回，多选时点“完成”返回
 */
public class MediaActivity extends AppCompatActivity implements DataCallback {

    private boolean singlePick, selectGif, showTime;
    private long maxImageSize;
    private LoaderM loader;
    private ArrayList<Folder> folders = new ArrayList<>();
    private final ArrayList<Media> medias = new ArrayList<>();
    private final ArrayList<Media> selected = new ArrayList<>();
    private TextView folderTv, doneTv;
    private MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wu_media_activity);
        Intent it = getIntent();
        singlePick = it.getBooleanExtra(ImagePicker.EXTRA_SINGLE_PICK, true);
        selectGif = it.getBooleanExtra(ImagePicker.EXTRA_SELECT_GIF, true);
        showTime = it.getBooleanExtra(ImagePicker.EXTRA_SHOW_TIME, false);
        maxImageSize = it.getLongExtra(ImagePicker.EXTRA_MAX_IMAGE_SIZE, Long.MAX_VALUE);

        findViewById(R.id.wu_media_back).setOnClickListener(v -> finish());
        folderTv = findViewById(R.id.wu_media_folder);
        folderTv.setOnClickListener(v -> showFolders());
        doneTv = findViewById(R.id.wu_media_done);
        doneTv.setVisibility(singlePick ? View.GONE : View.VISIBLE);
        doneTv.setOnClickListener(v -> done(selected));

        RecyclerView rv = findViewById(R.id.wu_media_rv);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MediaAdapter();
        rv.setAdapter(adapter);

        int mode = it.getIntExtra(ImagePicker.EXTRA_SELECT_MODE, ImagePicker.PICKER_IMAGE);
        if (mode == ImagePicker.PICKER_VIDEO) {
            VideoLoader videoLoader = VideoLoader.getInstance(this, this);
            loader = videoLoader;
            getLoaderManager().initLoader(mode, null, videoLoader);
        } else {
            ImageLoader imageLoader = ImageLoader.getInstance(this, this);
            loader = imageLoader;
            getLoaderManager().initLoader(mode, null, imageLoader);
        }
    }

    @Override
    public void onData(ArrayList<Folder> list) {
        folders = list;
        if (!list.isEmpty()) {
            showFolder(list.get(0));
        }
    }

    private void showFolders() {
        String[] names = new String[folders.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = folders.get(i).name + "（" + folders.get(i).count + "）";
        }
        new AlertDialog.Builder(this).setItems(names, (d, which) -> showFolder(folders.get(which))).show();
    }

    private void showFolder(Folder folder) {
        folderTv.setText(folder.name);
        medias.clear();
        for (Media m : folder.getMedias()) {
            if (m.size <= maxImageSize && (selectGif || !".gif".equalsIgnoreCase(m.extension))) {
                medias.add(m);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void onPick(Media media) {
        if (singlePick) {
            ArrayList<Media> one = new ArrayList<>();
            one.add(media);
            done(one);
            return;
        }
        if (!selected.remove(media)) {
            selected.add(media);
        }
        doneTv.setText(getString(R.string.wu_media_done, selected.size()));
        adapter.notifyDataSetChanged();
    }

    private void done(ArrayList<Media> result) {
        if (result.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ImagePicker.EXTRA_RESULT, result);
        setResult(getIntent().getIntExtra(ImagePicker.EXTRA_RESULT_CODE, RESULT_OK), data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLoaderManager().destroyLoader(getIntent().getIntExtra(ImagePicker.EXTRA_SELECT_MODE, ImagePicker.PICKER_IMAGE));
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
            time.setText(DateFormat.format("yyyy-MM-dd", media.time * 1000));
            holder.itemView.findViewById(R.id.wu_media_item_check).setVisibility(selected.contains(media) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> onPick(media));
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }
    }
}
