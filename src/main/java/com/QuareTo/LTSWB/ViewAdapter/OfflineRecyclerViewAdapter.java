/*
 * Shows locally stored location records in a list and lets the user delete each one or sync it to
 * a server. onBindViewHolder fills each row from the record and picks the sync and delete icons
 * from its two "Y"/"N" status fields. A tap on the sync button first posts the row's data, then
 * uploads its file through SpotFileUpload, then marks the record synced and shows complete_post.
 * The delete and sync paths, and complete_post, reach the database, network service and fragment
 * manager through static members of OfflineDataActivity. The flows that end in a dialog button or
 * a sync result reload OfflineViewFragment to rebuild the list.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.LTSWB.Models.LocationTracking_Details;
import com.QuareTo.LTSWB.OfflineDataSaveFragment.OfflineDataActivity;
import com.QuareTo.LTSWB.OfflineDataSaveFragment.OfflineViewFragment;
import com.QuareTo.LTSWB.R;
import com.QuareTo.LTSWB.RoomDatabase.OfflineLocationEntities;

import java.io.File;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineRecyclerViewAdapter extends RecyclerView.Adapter<OfflineRecyclerViewAdapter.MyViewHolder> {
    private static final String TAG = "OfflineRecyclerViewAdap";
    private List<OfflineLocationEntities> entitiesList;
    private Context mContext;
    /**
     * One progress dialog is shared by all rows; each sync click replaces it, and every callback
     * dismisses whichever dialog is current when it runs.
     */
    private ProgressDialog pd;
    public String fileExt, generated_file_name;

    /**
     * Starts at -1 so that position 0 also animates; it only grows, so each position animates once
     * per adapter, the first time it is bound.
     */
    public int lastAnimatedPosition = -1;

    public OfflineRecyclerViewAdapter(List<OfflineLocationEntities> entitiesList, Context mContext){
        this.entitiesList=entitiesList;
        this.mContext=mContext;
    }

    /**
     * Builds a fresh indeterminate dialog into pd but does not show it, so the caller must call
     * pd.show() afterwards.
     */
    private void loading(int windowAnimations)
    {
        pd = new ProgressDialog(mContext);
        pd.setIndeterminate(true);
        pd.getWindow().getAttributes().windowAnimations=windowAnimations;
        pd.setTitle("Please Wait");
        pd.setMessage("Loading.....");
    }

    @NonNull
    @Override
    public OfflineRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_recycler_view_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfflineRecyclerViewAdapter.MyViewHolder holder, int position) {

        // The stored document URL is a local file path, so it is wrapped as a file URI to show the
        // saved image.
        holder.imgUploadedfile.setImageURI(Uri.fromFile(new File(entitiesList.get(position).getTrack_document_url())));
        holder.tvRecycleLati.setText(entitiesList.get(position).getTrack_latitude());
        holder.tvRecycleLongi.setText(entitiesList.get(position).getTrack_longitude());
        holder.tvRecycleUserId.setText(entitiesList.get(position).getTrack_uploaded_by());
        holder.tvRecycleLicenseId.setText(entitiesList.get(position).getTrack_license_id());
        holder.tvRecycleOprDate.setText(entitiesList.get(position).getTrack_uploaded_date());
        holder.tv_recycle_delete_status.setText(entitiesList.get(position).getTrack_delete_status());

        // Values are trimmed, so " Y" matches too; only "Y" and "N" change an icon, and any other
        // value leaves what the holder last showed.
        if (entitiesList.get(position).getTrack_sync_status().trim().equals("Y")) {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_check_circle_black_24dp);
        }

        // A "Y" delete status makes the delete button clickable; "N" below shows another icon and
        // disables the click.
        if (entitiesList.get(position).getTrack_delete_status().trim().equals("Y")) {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            holder.btnRecycleDelete.setClickable(true);
        }

        if (entitiesList.get(position).getTrack_sync_status().trim().equals("N")) {
            holder.btnRecycleOnlineSave.setImageResource(R.drawable.ic_sync_black_24dp);
            holder.btnRecycleOnlineSave.setClickable(true);
        }

        if (entitiesList.get(position).getTrack_delete_status().trim().equals("N")) {
            holder.btnRecycleDelete.setImageResource(R.drawable.ic_delete_forever_black_24dp);
            holder.btnRecycleDelete.setClickable(false);
        }

        // Only positions past the furthest one animated so far slide in, so scrolling back up
        // shows rows with no animation.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor at each call.
        return entitiesList.size();
    }

    /**
     * One listener handles both row buttons and tells them apart by view id in onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvRecycleLati,tvRecycleLongi,tvRecycleUserId,tvRecycleLicenseId,tvRecycleOprDate,tv_recycle_delete_status;
        private ImageView imgUploadedfile;
        private ImageButton btnRecycleOnlineSave, btnRecycleDelete;
        private RelativeLayout relativeLayout_bg_color;
        public String imagePath;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRecycleLati = itemView.findViewById(R.id.tv_recycle_latitude);
            tvRecycleLongi = itemView.findViewById(R.id.tv_recycle_longitude);
            tvRecycleOprDate = itemView.findViewById(R.id.tv_recycle_uploaded_date);
            tvRecycleUserId = itemView.findViewById(R.id.tv_recycle_user_id);
            tvRecycleLicenseId = itemView.findViewById(R.id.tv_recycle_license_id);
            tv_recycle_delete_status = itemView.findViewById(R.id.tv_recycle_delete_status);
            imgUploadedfile = itemView.findViewById(R.id.img_recycle_uploaded_file);
            btnRecycleOnlineSave = itemView.findViewById(R.id.img_btn_recycle_sync);
            btnRecycleDelete = itemView.findViewById(R.id.img_btn_recycle_delete);
            relativeLayout_bg_color = itemView.findViewById(R.id.relativeLayout_bg_color);
            btnRecycleOnlineSave.setOnClickListener(this);
            btnRecycleDelete.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            // A fresh entity carries only the row's track id, which is read before the switch so
            // both branches use the same record.
            final OfflineLocationEntities entities = new OfflineLocationEntities();
            int id = entitiesList.get(getAdapterPosition()).getTrack_id();
            entities.setTrack_id(id);
            switch (v.getId())
            {
                case R.id.img_btn_recycle_delete:
                    try {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);

                        // The confirm dialog that is shown is the second one built below, after
                        // the buttons and title are set on the builder.
                        final Dialog alertDialog = builder.create();
                        builder.setCancelable(false);
                        builder.setIcon(R.drawable.ic_delete_black_24dp);
                        builder.setTitle("Delete Alert");
                        builder.setMessage("Are you sure you want to delete?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The delete is passed the entity holding just the id; the toast
                                // and the list reload run right after on the same thread.
                                OfflineDataActivity.roomDatabaseClass.locationDao().deleteLocationData(entities);
                                Toast.makeText(mContext, "Offline Data Deleted Successfully", Toast.LENGTH_LONG).show();
                                // Replacing the fragment rebuilds the list, so the deleted row
                                // disappears.
                                OfflineDataActivity.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).commit();
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining still reloads the list fragment, this time adding the
                                // change to the back stack.
                                OfflineDataActivity.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).addToBackStack(null).commit();
                            }
                        });

                        alertDialog.setCancelable(false);
                        final Dialog alertDialog1 = builder.create();
                        // The dialog's window animation must be set before show() for it to apply.
                        Objects.requireNonNull(alertDialog1.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
                        alertDialog1.show();
                    }
                    catch (Exception e){
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;

                case R.id.img_btn_recycle_sync:
                    try {
                        // The progress dialog stays up until the post's callback or one of the
                        // catches below dismisses it.
                        loading(R.drawable.progress_animation);
                        pd.show();

                        // The file path is taken from the record, while the other values are read
                        // back from this row's text views filled in onBindViewHolder.
                        imagePath = entitiesList.get(getAdapterPosition()).getTrack_document_url().trim();
                        final File offlineFile = new File(imagePath);

                        // For a path such as "/dir/img.jpg", the file URI yields the extension
                        // "jpg".
                        fileExt = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(imagePath)).toString());
                        // Slashes in the license id become underscores, so "AB/12/3" gives the
                        // name "AB_12_3", and "AB_12_3.jpg" is sent as the photo URL.
                        generated_file_name = tvRecycleLicenseId.getText().toString().trim().replaceAll("/", "_");
                        // Empty or non-numeric coordinate text throws NumberFormatException, which
                        // only the outer catch handles, closing the progress dialog.
                        final Double latitude = Double.valueOf(tvRecycleLati.getText().toString().trim());
                        final Double longitude = Double.valueOf(tvRecycleLongi.getText().toString().trim());
                        final String license_id = tvRecycleLicenseId.getText().toString().trim();
                        final String uploaded_by = tvRecycleUserId.getText().toString().trim();
                        final String uploaded_date = tvRecycleOprDate.getText().toString().trim();

                        try {
                            LocationTracking_Details data = new LocationTracking_Details();
                            data.setLicense_id(license_id);
                            data.setLatitude(latitude);
                            data.setLongitude(longitude);
                            data.setPhoto_url(generated_file_name + "." + fileExt);
                            data.setUploaded_by(uploaded_by);

                            // The call is queued, so onClick returns at once and the result
                            // arrives in the callback.
                            Call<Void> call = OfflineDataActivity.OfflinelocationTrackService.AddModifyLocationDataOnline(data);
                            call.enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                                    try {
                                        pd.dismiss();
                                        // Status 302 with message "Found" is taken as an update
                                        // and 201 with "Created" as a new record; both go on to
                                        // upload the file with a matching message.
                                        if (response.message().equals("Found") & response.code() == 302) {
                                            SpotFileUpload(offlineFile, generated_file_name, fileExt, "Your data has been updated successfully ", id);
                                        }

                                        // Any other response only closes the progress dialog, with
                                        // no toast, and the record stays unsynced.
                                        if (response.message().equals("Created") & response.code() == 201) {
                                            SpotFileUpload(offlineFile, generated_file_name, fileExt, "Your data has been submitted successfully ", id);
                                        }
                                    }
                                    catch (Exception e){
                                        Log.d(TAG, "SubmitDataOffline: "+e.getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                                    // A network failure of the post only closes the dialog and
                                    // logs, so the row can be synced again.
                                    pd.dismiss();
                                    Log.d(TAG, "onFailure: "+t.getMessage());
                                }
                            });
                        }
                        catch (Exception e){
                            // The inner catch covers building the request and queuing it; the
                            // outer catch below covers reading the path and the row's text.
                            pd.dismiss();
                            Log.d(TAG, "onClick: "+e.getMessage());
                        }

                    }
                    catch (Exception e){
                        pd.dismiss();
                        Log.d(TAG, "onClick: ", e.getCause());
                    }
                    break;
            }
        }

    }

    /**
     * Uploads the saved file for record id. The server receives the file as the "photo" part under
     * its on-device name, and the name to store it under as a separate text part. Only a
     * successful response updates the local record and shows message. A failed or rejected
     * upload leaves the record as it was, so it can be synced again.
     */
    private void SpotFileUpload(File offlineFile, String gen_filename, String fileExt, String message, int id) {
        try {
            RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"), offlineFile);
            // The file goes out under its name on the device, while the server gets the name to
            // store it under as a separate text part.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo", offlineFile.getName(), photo);
            RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), gen_filename + "." + fileExt);
            // The two parts are sent in one request through the same static service the data post
            // uses.
            Call<Void> call_img = OfflineDataActivity.OfflinelocationTrackService.UploadLocationFileOnline(fileToUpload, filename);
            call_img.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        // pd was already dismissed when the post response came; dismissing again
                        // here causes no trouble.
                        pd.dismiss();
                        // Sends "Y" for both flags with the record id, so after the list reloads
                        // the row shows the synced icon.
                        OfflineDataActivity.roomDatabaseClass.locationDao().update("Y", "Y", id);
                        Log.d(TAG, "onResponse: Uploaded Success");
                        // The thank-you dialog's OK button reloads the list, which then shows the
                        // new status icons.
                        complete_post(message);
                    } else {
                        Log.d(TAG, "onResponse: Uploaded Error"+response);
                        // A rejected upload only shows a toast; the earlier data post is not
                        // undone.
                        Toast.makeText(mContext, "File Upload error!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    Log.d(TAG, "ImageUpload: " + t.getMessage());
                    Toast.makeText(mContext, "File Upload error!", Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception e){
            // Errors raised while building the parts are only logged, with no toast.
            Log.d(TAG, "SpotFileUpload: "+e.getMessage());
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, so the user must press OK, and OK then reloads the
     * list fragment with a back-stack entry.
     */
    public void complete_post(String msg){
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge);
        final Dialog alertDialog = builder.create();
        builder.setCancelable(false);
        builder.setTitle("Thank You");
        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OfflineDataActivity.fragmentManager.beginTransaction().replace(R.id.frame_layout_container, new OfflineViewFragment(), null).addToBackStack(null).commit();
            }
        });

        alertDialog.setCancelable(false);
        // As in the delete dialog, the shown dialog is built from the builder after its title,
        // message and button are set.
        final Dialog alertDialog1 = builder.create();
        Objects.requireNonNull(alertDialog1.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog1.show();
    }

}
