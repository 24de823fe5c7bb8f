/*
 * Lets the user fill four stacked image slots over a chosen frame with pictures taken by the
 * camera or picked from storage, then captures the whole layout as one bitmap and opens
 * NewEditActivity with it in a static field. The slots share state through currentview, which
 * holds a slot number from 1 to 4 matching each view's tag, the per-slot _alpha and _mask values,
 * and the bit1 to bit4 statics that redo restores from. A picture flows from onActivityResult into
 * setimg, which picks the first empty slot, fades its edges with sideblur and makes it
 * semi-transparent. Undo clears the current slot and moves currentview to the first filled one,
 * while redo finds the first empty slot and puts its saved copy back. Interstitial ads are loaded
 * in onCreate and onResume and shown only if already loaded.
 */
package com.sysatia.multipleblender;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.mindorks.paracamera.Camera;
import com.sysatia.multipleblender.Adapter.BgAdapter;
import com.sysatia.multipleblender.MyTouch.MultiTouchListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class EditActivity extends AppCompatActivity {

    /**
     * save stores the frame capture in bm2 just before starting NewEditActivity; bit1 to bit4 hold
     * the edge-faded copy that setimg made for each slot, which beforeRedo puts back.
     */
    public static Bitmap bm2, bit1, bit2, bit3, bit4;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    private InterstitialAd interstitialAdFB;
    HorizontalListView back_list;
    ImageView frame, ic_back;
    CollageView img_gallrey, img_gallrey1, img_gallrey2, img_gallrey3;
    FrameLayout frameLayout;
    LinearLayout iv_gallery, undo, redo, refresh, background, linearLay;
    ImageView done;
    /**
     * Every path shown sets these back to 50. setimg turns an _alpha of 50 into an image alpha of
     * 255 - 2 * 50 = 155, and an _mask value is the blur radius in pixels passed to sideblur.
     */
    int _alpha1 = 50, _alpha2 = 50, _alpha3 = 50, _alpha4 = 50;
    int _mask1 = 50, _mask2 = 50, _mask3 = 50, _mask4 = 50;
    /**
     * Slot number from 1 to 4, equal to the tag of the CollageView it refers to; undo clears this
     * slot, and setimg fills it when no slot is empty.
     */
    int currentview = 1;
    /**
     * Set by setimg, ifdelimg_setvalue and redoImg to record whether a slot holds a picture.
     */
    boolean ifimgavailble = false;
    public Bitmap b1, b2, b3, b4;
    public CollageView[] images;
    private Bitmap bitmap1;
    Bitmap bitmap_, bitmap2_, bitmap3_, bitmap4_;
    private Bitmap bm1;
    /**
     * Request code for the library picker, matched in onActivityResult.
     */
    private int SELECT_FILE = 102;
    private Uri selectedImageUri;
    String userChoosenTask;
    /**
     * True while the background strip is hidden, so the next tap on the background button opens
     * it; getMainFrameBitmap sets it back to true when it hides the strip.
     */
    private boolean flagforback = true;
    ArrayList<Integer> background1;
    BgAdapter bdAdapter;
    private Camera camera;
    /**
     * Set by the first undo and never reset here, so redo refuses only until the first undo has
     * happened.
     */
    boolean clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        back_list = findViewById(R.id.listview);
        frameLayout = findViewById(R.id.framelayout);
        img_gallrey = findViewById(R.id.img_gallery);
        img_gallrey1 = findViewById(R.id.img_gallery1);
        img_gallrey2 = findViewById(R.id.img_gallery2);
        img_gallrey3 = findViewById(R.id.img_gallery3);
        // Each bringToFront lifts its view above its siblings, so if the four share a parent, the
        // last call leaves img_gallrey3 on top and the slots end up stacked in tag order from
        // bottom to top.
        img_gallrey.bringToFront();
        img_gallrey1.bringToFront();
        img_gallrey2.bringToFront();
        img_gallrey3.bringToFront();
        String[] PERMISSIONS = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // Request code 111 is the one handled in onRequestPermissionsResult, which asks again
        // until the first permission is granted or the user chooses not to be asked again.
        if (!Function.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 111);
        }

        frame = findViewById(R.id.frame);
        // FrmID must be a drawable resource id. The intent must carry extras, since getExtras() is
        // read without a check.
        int frmId = getIntent().getExtras().getInt("FrmID");
        frame.setBackground(getResources().getDrawable(frmId));
        linearLay = findViewById(R.id.linearLay);
        // Each slot gets its own MultiTouchListener instance, so touch state is not shared between
        // slots.
        img_gallrey.setOnTouchListener(new MultiTouchListener());
        img_gallrey1.setOnTouchListener(new MultiTouchListener());
        img_gallrey2.setOnTouchListener(new MultiTouchListener());
        img_gallrey3.setOnTouchListener(new MultiTouchListener());
        // The array order matches tags 1 to 4, and ifdelimg_setvalue and redoImg depend on it when
        // they scan for the first filled or empty slot.
        images = new CollageView[]{img_gallrey, img_gallrey1, img_gallrey2, img_gallrey3};

        // Elsewhere an empty slot is one whose BitmapDrawable returns null from getBitmap(), so
        // slots are cleared through setImageBitmap(null) rather than by removing the drawable.
        img_gallrey.setImageBitmap(null);
        img_gallrey1.setImageBitmap(null);
        img_gallrey2.setImageBitmap(null);
        img_gallrey3.setImageBitmap(null);
        // The tags are read back as int into currentview, so they must stay Integer values from 1
        // to 4.
        img_gallrey.setTag(1);
        img_gallrey1.setTag(2);
        img_gallrey2.setTag(3);
        img_gallrey3.setTag(4);

        done = findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        Toast.makeText(EditActivity.this, "You can select only 4 photos", Toast.LENGTH_SHORT).show();

        iv_gallery = findViewById(R.id.img_galary);
        iv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
        ic_back = findViewById(R.id.back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EditActivity.this, BgSelectActivity.class));
            }
        });
        undo = findViewById(R.id.img_undo);
        undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: after slots 1, 2 and 3 are filled, currentview is 3. Undo clears slot 3
                // and ifdelimg_setvalue moves currentview to 1, the first filled slot, so a second
                // undo clears slot 1. If every slot is empty afterwards, currentview keeps its
                // value.
                clicked = true;
                if (currentview == 1) {
                    img_gallrey.setImageBitmap(null);
                    _alpha1 = 50;
                    _mask1 = 50;
                } else if (currentview == 2) {
                    img_gallrey1.setImageBitmap(null);
                    _alpha2 = 50;
                    _mask2 = 50;
                } else if (currentview == 3) {
                    img_gallrey2.setImageBitmap(null);
                    _alpha3 = 50;
                    _mask3 = 50;
                } else if (currentview == 4) {
                    img_gallrey3.setImageBitmap(null);
                    _alpha4 = 50;
                    _mask4 = 50;
                }
                ifdelimg_setvalue();
            }
        });

        redo = findViewById(R.id.img_redo);
        redo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // redoImg points currentview at the first empty slot and beforeRedo restores that
                // slot's saved copy. They must run in this order, since beforeRedo only reads
                // currentview.
                if (clicked) {
                    redoImg();
                    beforeRedo();
                } else {
                    Toast.makeText(EditActivity.this, "Do undo first", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refresh = findViewById(R.id.img_refresh);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the dialog's yes button clears the slots; no just dismisses it.
                showdialog("Are you sure you want to clear task?");
            }
        });

        background = findViewById(R.id.img_background);
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectframe adds the click listener, addframe builds the list of drawable ids
                // and setframe wraps it in a new adapter, so every opening rebuilds the list and
                // the adapter.
                if (flagforback) {
                    linearLay.setVisibility(View.VISIBLE);
                    back_list.setVisibility(View.VISIBLE);
                    flagforback = false;
                    selectframe();
                    addframe();
                    setframe();
                } else {
                    linearLay.setVisibility(View.GONE);
                    back_list.setVisibility(View.GONE);
                    flagforback = true;
                }
            }
        });
    }

    /**
     * Scans the slots in tag order and makes the first filled slot current. It returns false,
     * leaving currentview unchanged, when every slot is empty. The undo handler ignores the return
     * value.
     */
    public boolean ifdelimg_setvalue() {
        ifimgavailble = false;
        for (int i = 0; i < images.length; i++) {
            if (((BitmapDrawable) images[i].getDrawable()).getBitmap() != null) {
                ifimgavailble = true;
                currentview = (int) images[i].getTag();
                break;
            }
        }
        Log.e("log_ifimgavailble", String.valueOf(ifimgavailble));
        Log.e("log_currentview", String.valueOf(currentview));
        return ifimgavailble;
    }

    /**
     * background1 must already hold the list built by addframe, which the background handler calls
     * first.
     */
    private void setframe() {
        bdAdapter = new BgAdapter(this, background1);
        back_list.setAdapter(bdAdapter);
    }

    /**
     * The 15 drawable ids are held in display order, so a list position from the strip indexes
     * straight into this list.
     */
    private void addframe() {
        background1 = new ArrayList<>();
        background1.add(R.drawable.c1);
        background1.add(R.drawable.c2);
        background1.add(R.drawable.c3);
        background1.add(R.drawable.c4);
        background1.add(R.drawable.c5);
        background1.add(R.drawable.c6);
        background1.add(R.drawable.c7);
        background1.add(R.drawable.c8);
        background1.add(R.drawable.c9);
        background1.add(R.drawable.c10);
        background1.add(R.drawable.c11);
        background1.add(R.drawable.c12);
        background1.add(R.drawable.c13);
        background1.add(R.drawable.c14);
        background1.add(R.drawable.c15);
    }

    /**
     * position indexes background1. The chosen drawable is set as the frame view's image, which
     * sits over the background that onCreate set from FrmID.
     */
    private void selectframe() {
        back_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                frame.setImageResource(background1.get(position));

            }
        });
    }

    /**
     * The capture runs before NewEditActivity starts, so bm2 is already set when that activity is
     * created. The Facebook ad is shown afterwards if one has loaded.
     */
    private void save() {
        bm2 = getMainFrameBitmap();
        startActivity(new Intent(EditActivity.this, NewEditActivity.class));
        showFBInterstitial();
    }

    /**
     * The dialog's own buttons are hidden and the layout's txt_yes and txt_no handle the answer.
     * Clicking outside or pressing back does not close it, because it is not cancelable.
     */
    public void showdialog(String msg) {
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_alert, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("");
        alert.setView(alertLayout);
        alert.setCancelable(false);
        final AlertDialog dialog = alert.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
        TextView txt_yes = alertLayout.findViewById(R.id.txt_yes);
        TextView txt_no = alertLayout.findViewById(R.id.txt_no);
        TextView tv_msg = alertLayout.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears all four slots and the frame image but leaves bit1 to bit4, clicked and
                // currentview as they are, so redo can still restore slots afterwards.
                img_gallrey.setImageBitmap(null);
                _alpha1 = 50;
                _mask1 = 50;
                img_gallrey1.setImageBitmap(null);
                _alpha2 = 50;
                _mask2 = 50;
                img_gallrey2.setImageBitmap(null);
                _alpha3 = 50;
                _mask3 = 50;
                img_gallrey3.setImageBitmap(null);
                _alpha4 = 50;
                _mask4 = 50;
                frame.setImageBitmap(null);
                dialog.dismiss();
            }
        });
    }

    /**
     * When Utility.checkPermission returns false, nothing is launched from this click;
     * userChoosenTask still records which option was picked.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(EditActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                boolean result = Utility.checkPermission(EditActivity.this);
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (result)
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (result)
                        galleryIntent();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Facebook interstitial is created and loaded on every resume, replacing the
        // previous one, which is destroyed first. showFBInterstitial shows it only once it has
        // loaded.
        loadFBInterstitialAd();
    }

    //---------imgFromGalery-------------------------------------------------------------------------------
    private void galleryIntent() {
        // The picker's result comes back to onActivityResult with SELECT_FILE.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 105 is the camera request and 111 is the storage request made in onCreate.
        switch (requestCode) {
            case 105:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                } else {
                    // Asks again unless the user chose not to be asked again, which the system
                    // would answer at once with another denial.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        ActivityCompat.requestPermissions(EditActivity.this, new String[]{Manifest.permission.CAMERA}, 105);
                    }
                    Toast.makeText(this, "You must accept permissions!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 111: {
                // Only grantResults[0] is checked, which for request 111 is the write permission.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(
                                this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                111
                        );
                    }
                    Toast.makeText(this, "You must accept permissions!", Toast.LENGTH_SHORT).show();
                }
            }
            default:
                break;
        }
    }

    //-------------imgFromCam-----------------------------------------------------------------------------------
    private void cameraIntent() {

        // Each shot gets a new file name built from the current time in milliseconds. The picture
        // is saved as JPEG at compression 50 with a target height of 800 pixels.
        camera = new Camera.Builder()
                .resetToCorrectOrientation(true)// it will rotate the camera bitmap to the correct orientation from meta data
                .setTakePhotoRequestCode(1234)
                .setDirectory(getString(R.string.app_name))
                .setName("MIX" + System.currentTimeMillis())
                .setImageFormat("jpeg")
                .setCompression(50)
                .setImageHeight(800)// it will try to achieve this height as close as possible maintaining the aspect ratio;
                .build(EditActivity.this);
        try {
            // A failure to start the capture is caught and reported with a toast, and no slot
            // changes.
            camera.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and library results without data are ignored, so no slot changes. The
        // camera writes its picture to the builder's file, so its result may carry no data.
        if (resultCode == RESULT_OK) {
            if (data != null || requestCode == Camera.REQUEST_TAKE_PHOTO) {
                if (requestCode == SELECT_FILE) {
                    onSelectFromGalleryResult(data);
                } else if (requestCode == Camera.REQUEST_TAKE_PHOTO) {
                    onCaptureImageResult(data);
                }
            }
        }
    }

    private void onCaptureImageResult(Intent data) {
        // The picture that the camera wrote to the builder's file is shown. The JPEG below is an
        // extra copy at quality 90, named by the current time in milliseconds in the external
        // storage root, and a failed write is only logged.
        Bitmap thumbnail = camera.getCameraBitmap();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        try {
            destination.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(destination)) {
                fo.write(bytes.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // setimg shows a toast instead when the camera bitmap is null.
        setimg(thumbnail);
    }

    private void onSelectFromGalleryResult(Intent data) {
        // Decodes in two passes: the first reads only the size, then a power-of-two sample size
        // shrinks the picture before it is decoded in full.
        selectedImageUri = data.getData();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decodeSelectedImage(options);
        int scale = 1;
        // Doubles scale while both halved dimensions stay at least 200. Example: for 1600x1200,
        // scale goes to 2 (800, 600) and then 4 (400, 300), and stops because 1200/4/2 = 150, so
        // the picture decodes at 400x300. When the size pass fails, the loop never runs and scale
        // stays 1.
        while (options.outWidth / scale / 2 >= 200 && options.outHeight / scale / 2 >= 200) {
            scale *= 2;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        // The AdMob interstitial is shown before the full decode, and only if one has already
        // loaded.
        showAdmobInterstitial();
        bm1 = decodeSelectedImage(options);
        setimg(bm1);
    }

    /**
     * Reads the picked image through the content resolver, so a URI from any provider (media,
     * documents or cloud) works. A URI that cannot be opened gives null, as a failed decode does.
     */
    private Bitmap decodeSelectedImage(BitmapFactory.Options options) {
        try (InputStream in = getContentResolver().openInputStream(selectedImageUri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills the first empty slot in tag order. When all four slots are full, currentview keeps its
     * value and that slot's picture is replaced. A null bitmap only shows a toast and changes no
     * state.
     */
    public void setimg(Bitmap bmp) {
        if (bmp == null) {
            Toast.makeText(EditActivity.this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
        } else {
            ifimgavailble = true;

            b1 = ((BitmapDrawable) img_gallrey.getDrawable()).getBitmap();
            b2 = ((BitmapDrawable) img_gallrey1.getDrawable()).getBitmap();
            b3 = ((BitmapDrawable) img_gallrey2.getDrawable()).getBitmap();
            b4 = ((BitmapDrawable) img_gallrey3.getDrawable()).getBitmap();
            if (b1 == null) {
                currentview = 1;
            } else if (b2 == null) {
                currentview = 2;
            } else if (b3 == null) {
                currentview = 3;
            } else if (b4 == null) {
                currentview = 4;
            }

            Log.i("height", String.valueOf(bmp.getHeight()));
            Log.i("width", String.valueOf(bmp.getWidth()));

            if (currentview == 1) {
                img_gallrey.setImageBitmap(null);
                // Scaling to the bitmap's own width and height keeps the size unchanged.
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.PNG, 50, baos);

                // The slot shows the edge-faded version. bitmap_ is set to the unfaded picture
                // further down, and bit1 gets a fresh faded copy for redo.
                bitmap_ = sideblur(scaled, _mask1);
                img_gallrey.setImageBitmap(bitmap_);
                Log.i("scaledheight", String.valueOf(scaled.getHeight()));
                Log.i("scaledwidth", String.valueOf(scaled.getWidth()));
                _alpha1 = 50;
                _mask1 = 50;
                try {
                    int imgadderalpha_ = (255 - (_alpha1 * 2));
                    // setImageAlpha is used on releases above JELLY_BEAN; JELLY_BEAN and older
                    // take setAlpha(int). Both receive 155 for the default _alpha of 50.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        img_gallrey.setAlpha(imgadderalpha_);
                    } else {
                        img_gallrey.setImageAlpha(imgadderalpha_);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap_ = scaled;
                bit1 = sideblur(scaled, _mask1);
            } else if (currentview == 2) {
                img_gallrey1.setImageBitmap(null);
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.PNG, 50, baos);

                bitmap2_ = sideblur(scaled, _mask2);
                img_gallrey1.setImageBitmap(bitmap2_);
                Log.i("scaledheight", String.valueOf(scaled.getHeight()));
                Log.i("scaledwidth", String.valueOf(scaled.getWidth()));
                _alpha2 = 50;
                _mask2 = 50;
                try {
                    int imgadderalpha_ = (255 - (_alpha2 * 2));
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        img_gallrey1.setAlpha(imgadderalpha_);
                    } else {
                        img_gallrey1.setImageAlpha(imgadderalpha_);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap2_ = scaled;
                bit2 = sideblur(scaled, _mask1);
            } else if (currentview == 3) {
                img_gallrey2.setImageBitmap(null);
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.PNG, 50, baos);

                bitmap3_ = sideblur(scaled, _mask3);
                img_gallrey2.setImageBitmap(bitmap3_);
                Log.i("scaledheight", String.valueOf(scaled.getHeight()));
                Log.i("scaledwidth", String.valueOf(scaled.getWidth()));
                _alpha3 = 50;
                _mask3 = 50;
                try {
                    int imgadderalpha_ = (255 - (_alpha3 * 2));
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        img_gallrey2.setAlpha(imgadderalpha_);
                    } else {
                        img_gallrey2.setImageAlpha(imgadderalpha_);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap3_ = scaled;
                bit3 = sideblur(scaled, _mask1);
            } else if (currentview == 4) {
                img_gallrey3.setImageBitmap(null);
                Bitmap scaled = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaled.compress(Bitmap.CompressFormat.PNG, 50, baos);

                bitmap4_ = sideblur(scaled, _mask4);
                img_gallrey3.setImageBitmap(bitmap4_);
                Log.i("scaledheight", String.valueOf(scaled.getHeight()));
                Log.i("scaledwidth", String.valueOf(scaled.getWidth()));
                _alpha4 = 50;
                _mask4 = 50;
                try {
                    int imgadderalpha_ = (255 - (_alpha4 * 2));
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        img_gallrey3.setAlpha(imgadderalpha_);
                    } else {
                        img_gallrey3.setImageAlpha(imgadderalpha_);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bitmap4_ = scaled;
                bit4 = sideblur(scaled, _mask1);
            }
        }
    }

    /**
     * Draws a rectangle inset by radius on every side through a blur mask, giving an alpha mask
     * that is opaque in the middle and fades toward the borders. SRC_IN then draws the picture
     * only where that mask has alpha, so the picture's edges fade out. Example: a 400x300 picture
     * with radius 50 uses the inset rectangle from (50,50) to (350,250). Any exception, such as
     * BlurMaskFilter rejecting a radius that is not positive, returns the input bitmap unchanged.
     */
    Bitmap sideblur(Bitmap bitmap, float radius) {
        try {
            Bitmap bitmap1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(bitmap1);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            Path rectPath = new Path();
            rectPath.moveTo(radius, radius);
            rectPath.lineTo(canvas.getWidth() - radius, radius);
            rectPath.lineTo(canvas.getWidth() - radius, canvas.getHeight() - radius);
            rectPath.lineTo(0 + radius, canvas.getHeight() - radius);
            rectPath.lineTo(radius, radius);
            rectPath.close();
            canvas.drawPath(rectPath, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, 0, 0, paint);
            return bitmap1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Hides the background strip first so it is left out of the capture when it sits inside
     * frameLayout, and marks it hidden so the next background tap opens it. frameLayout must
     * already be laid out, since a zero width or height makes createBitmap throw.
     */
    private Bitmap getMainFrameBitmap() {
        frameLayout.setDrawingCacheEnabled(true);
        linearLay.setVisibility(View.GONE);
        flagforback = true;
        bitmap1 = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        canvas.setBitmap(bitmap1);
        canvas.drawColor(Color.TRANSPARENT);
        // The capture holds frameLayout and its visible children as they are currently drawn.
        frameLayout.draw(new Canvas(bitmap1));
        return bitmap1;
    }

    /**
     * Makes the first empty slot in tag order current and returns false. When no slot is empty, it
     * returns true and leaves currentview unchanged, so beforeRedo then overwrites that slot with
     * its saved copy.
     */
    public boolean redoImg() {
        ifimgavailble = true;
        for (int i = 0; i < images.length; i++) {
            if (((BitmapDrawable) images[i].getDrawable()).getBitmap() == null) {
                ifimgavailble = false;
                currentview = (int) images[i].getTag();
                break;
            }
        }
        Log.e("log_ifimgavailble", String.valueOf(ifimgavailble));
        Log.e("log_currentview", String.valueOf(currentview));
        return ifimgavailble;
    }

    /**
     * Restores the faded copy that setimg saved for the current slot. A slot that was never filled
     * has a null copy and stays empty. The view's image alpha is not set here, so the slot keeps
     * the alpha that setimg last gave it.
     */
    public void beforeRedo() {
        if (currentview == 4) {
            img_gallrey3.setImageBitmap(bit4);
            _alpha4 = 50;
            _mask4 = 50;
        } else if (currentview == 3) {
            img_gallrey2.setImageBitmap(bit3);
            _alpha3 = 50;
            _mask3 = 50;
        } else if (currentview == 2) {
            img_gallrey1.setImageBitmap(bit2);
            _alpha2 = 50;
            _mask2 = 50;
        } else if (currentview == 1) {
            img_gallrey.setImageBitmap(bit1);
            _alpha1 = 50;
            _mask1 = 50;
        }
    }
//**********************************AD Listeners-------------------------------------------------------------------------------------**************************

    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd() {
        // A new ad is requested each time one is closed, so the next showAdmobInterstitial call
        // can find a loaded ad.
        com.google.android.gms.ads.InterstitialAd mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(EditActivity.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                loadAdmobAd();
            }
        });

        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        // mInterstitialAdMob must already be assigned, which onCreate does just before the first
        // call.
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    /**
     * When no ad has loaded yet, nothing is shown and the caller carries on.
     */
    private void showAdmobInterstitial() {
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob .show();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadFBInterstitialAd() {
        if (interstitialAdFB != null) {
            // The previous ad is destroyed before the field is replaced, so only one Facebook
            // interstitial is held at a time.
            interstitialAdFB.destroy();
        }
        interstitialAdFB = new InterstitialAd(EditActivity.this, EditActivity.this.getResources().getString(R.string.fb_interstitial));

        // Set listeners for the Interstitial Ad
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d("test", " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("iuji", "adloaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // load the ad
        interstitialAdFB.loadAd();
    }

    /**
     * Called from save after NewEditActivity starts; nothing is shown if the ad created in
     * onResume has not loaded yet.
     */
    private void showFBInterstitial() {
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }
}
