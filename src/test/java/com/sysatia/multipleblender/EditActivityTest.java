/*
 * Drives EditActivity under Robolectric with native graphics, so bitmaps hold real pixels whose
 * values can be asserted. Each test opens the editor on frame c5, with or without storage
 * permission, then acts through its buttons, dialogs and touch events, or feeds back results as
 * the camera, the document chooser or the system permission screen would. PhotoProvider serves the
 * test's own cache files under the authority photos, the way a documents app would. EditActivity
 * keeps bm2 and bit2 in static fields, which the tests read after the action.
 */
package com.sysatia.multipleblender;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v7.app.AlertDialog;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /**
     * Write comes before read, the order the activity asks in; the array asserts compare element
     * by element, so order matters.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    /**
     * Extra keys in which the platform's permission screen returns the names asked for and their
     * grant results; answerPermissions builds its reply from them.
     */
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /**
     * A documents provider: it has no DATA column and hands out the file that the URI's last
     * segment names.
     */
    public static class PhotoProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The cursor offers only a display name, so a lookup of a DATA column finds none and the
         * photo can be read only through openFile.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            // getLastPathSegment decodes the encoded full path back, so getName yields just the
            // file name, such as photo.png.
            cursor.addRow(new Object[]{new File(uri.getLastPathSegment()).getName()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the very file the path names, read-only; a missing file throws
            // FileNotFoundException.
            return ParcelFileDescriptor.open(new File(uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // The text file is reported as a PNG too, so it is refused only when its bytes fail to
            // decode.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Granting comes before setup because the activity asks for storage while starting; FrmID
     * carries c5 as the frame picker would, and idling the main looper runs the work the activity
     * posted.
     */
    private EditActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("FrmID", R.drawable.c5);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Bitmap solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap slot(EditActivity activity, int index) {
        // Tests assert null on empty slots through this cast, so an empty slot holds a
        // BitmapDrawable without a bitmap rather than no drawable at all.
        return ((BitmapDrawable) activity.images[index].getDrawable()).getBitmap();
    }

    private static Bitmap bitmapOf(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** Presses the add button and picks one of the dialog's items; returns the dialog's list. */
    private static ListAdapter addPhoto(EditActivity activity, int item) {
        // img_galary is the add button; its dialog lists three choices and item picks one by
        // index: 0 take photo, 1 library, 2 cancel.
        activity.findViewById(R.id.img_galary).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = dialog.getListView().getAdapter();
        // A null view is enough: the click still reaches the dialog's item listener with that
        // position.
        dialog.getListView().performItemClick(null, item, item);
        return items;
    }

    /**
     * Chooses the library, checks that request 102 started a chooser wrapping ACTION_GET_CONTENT,
     * and returns a content URI for the file as though the user had picked it there.
     */
    private static void pickFromLibrary(EditActivity activity, File file) {
        addPhoto(activity, 1);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, chooser.requestCode);
        Intent content = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        // Encoding the whole path keeps its slashes inside one segment, which PhotoProvider
        // decodes back.
        Uri picked = Uri.parse("content://photos/" + Uri.encode(file.getPath()));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Answers the pending permission request as the system's permission screen does. */
    private static void answerPermissions(EditActivity activity, int... results) {
        // The permission request shows up as an activity started for result whose intent lists the
        // names asked for; the reply echoes them with one result per name, in that order.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra(PERMISSION_NAMES, request.getStringArrayExtra(PERMISSION_NAMES))
                .putExtra(PERMISSION_RESULTS, results);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    @Test
    public void opensOnTheFrameAndAsksForStorageUntilGrantedOrRefusedForGood() {
        // Opened without permission, the editor shows frame c5 as the frame view's background, all
        // four slots empty, a toast about the four-photo limit, and a request 111 for both storage
        // permissions.
        EditActivity activity = open(false);
        Bitmap c5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.c5);
        assertTrue(bitmapOf(activity.frame.getBackground()).sameAs(c5));
        for (int i = 0; i < 4; i++) {
            assertNull(slot(activity, i));
        }
        assertEquals("You can select only 4 photos", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, asked.requestCode);
        assertArrayEquals(STORAGE, asked.requestedPermissions);

        // While a rationale may be shown, a double refusal makes the activity toast and ask again,
        // seen as a new request object with the same code.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals("You must accept permissions!", ShadowToast.getTextOfLatestToast());
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Denied with "don't ask again": the system answers at once, so the app stops asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        ShadowToast.reset();
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals("You must accept permissions!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void addDialogOffersItsChoicesAndWithoutPermissionAsksInsteadOfOpeningTheCamera() {
        EditActivity activity = open(false);
        // Write granted and read refused, in STORAGE order; read is what Utility checks, so
        // storage still counts as refused.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        ListAdapter items = addPhoto(activity, 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Add Photo!", title.getText().toString());
        assertEquals("Take Photo", items.getItem(0));
        assertEquals("Choose from Library", items.getItem(1));
        assertEquals("Cancel", items.getItem(2));
        // Choosing Take Photo started the permission screen asking for both permissions, not the
        // camera.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(STORAGE, next.getStringArrayExtra(PERMISSION_NAMES));
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void libraryPhotoGoesFeatheredIntoSlot1AndAFileThatDoesNotDecodeIsRefused() throws IOException {
        Robolectric.buildContentProvider(PhotoProvider.class).create("photos");
        EditActivity activity = open(true);
        File png = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 400 pixel red PNG in the cache, where the provider opens it by path.
            solid(400, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFromLibrary(activity, png);

        Bitmap photo = slot(activity, 0);
        // The 400 pixel source comes out 200 wide.
        assertEquals(200, photo.getWidth());
        // Feathered: the centre is more opaque than a pixel 2 in from the left edge.
        assertTrue(Color.alpha(photo.getPixel(100, 100)) > Color.alpha(photo.getPixel(2, 100)));
        // The photo view is drawn at 155 of 255 alpha.
        assertEquals(155, activity.img_gallrey.getImageAlpha());

        File text = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        // A text file fails to decode, so the activity toasts and the second slot, index 1, stays
        // empty.
        pickFromLibrary(activity, text);
        assertEquals("Something went wrong!!", ShadowToast.getTextOfLatestToast());
        assertNull(slot(activity, 1));
    }

    @Test
    public void cameraPhotoFillsTheNextSlotAndIsSavedAsJpeg() throws IOException {
        EditActivity activity = open(true);
        // A photo is placed first so the camera's picture lands in the second slot, index 1.
        activity.setimg(solid(120, Color.GREEN));
        addPhoto(activity, 0);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // 1234 is the request code the activity's result handler matches for the camera.
        assertEquals(1234, camera.requestCode);

        // The camera app writes its picture to the output that it was handed and returns no data.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            solid(1600, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The activity then has to read the picture from the output URI it chose, not from the
        // returned intent.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The 1600 pixel picture is placed 800 high.
        assertEquals(800, slot(activity, 1).getHeight());
        // Exactly one JPEG lands at the top of external storage, holding the 800 pixel version
        // rather than the camera's 1600.
        File[] jpegs = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, jpegs.length);
        assertEquals(800, BitmapFactory.decodeFile(jpegs[0].getPath()).getWidth());
    }

    @Test
    public void slotsFillInOrderAndAFifthPhotoReplacesTheCurrentOne() {
        EditActivity activity = open(true);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
        for (int i = 0; i < 4; i++) {
            activity.setimg(solid(120, colors[i]));
            // currentview counts the filled slots: after the photo at index i it is i plus 1.
            assertEquals(i + 1, activity.currentview);
            // OR-ing in full alpha compares colour alone, whatever alpha the feathering left at
            // the centre.
            assertEquals(colors[i], slot(activity, i).getPixel(60, 60) | 0xff000000);
        }
        // With all four slots full, a fifth photo overwrites index 3; the count stays 4 and slot 0
        // keeps its red.
        activity.setimg(solid(120, colors[4]));
        assertEquals(4, activity.currentview);
        assertEquals(Color.CYAN, slot(activity, 3).getPixel(60, 60) | 0xff000000);
        assertEquals(Color.RED, slot(activity, 0).getPixel(60, 60) | 0xff000000);
    }

    @Test
    public void undoEmptiesTheCurrentSlotAndRedoPutsTheFeatheredCopyBack() {
        EditActivity activity = open(true);
        activity.findViewById(R.id.img_redo).performClick();
        assertEquals("Do undo first", ShadowToast.getTextOfLatestToast());

        activity.setimg(solid(120, Color.RED));
        activity.setimg(solid(120, Color.BLUE));
        // Undo empties the last filled slot, index 1, leaves slot 0 and drops the count to 1.
        activity.findViewById(R.id.img_undo).performClick();
        assertNull(slot(activity, 1));
        assertNotNull(slot(activity, 0));
        assertEquals(1, activity.currentview);

        activity.findViewById(R.id.img_redo).performClick();
        // Redo puts back the very bitmap object held in the static bit2 and raises the count to 2.
        assertSame(EditActivity.bit2, slot(activity, 1));
        assertEquals(2, activity.currentview);
    }

    @Test
    public void clearAsksFirstAndOnlyYesEmptiesTheSlotsAndTheFrame() {
        EditActivity activity = open(true);
        activity.setimg(solid(120, Color.RED));
        activity.frame.setImageResource(R.drawable.c2);

        activity.findViewById(R.id.img_refresh).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to clear task?",
                ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        dialog.findViewById(R.id.txt_no).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(slot(activity, 0));

        activity.findViewById(R.id.img_refresh).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes closes the dialog, empties the slot and leaves the frame's image drawable without a
        // bitmap.
        dialog.findViewById(R.id.txt_yes).performClick();
        assertFalse(dialog.isShowing());
        assertNull(slot(activity, 0));
        assertNull(bitmapOf(activity.frame.getDrawable()));
    }

    @Test
    public void backIconOpensTheFramePicker() {
        EditActivity activity = open(true);
        activity.findViewById(R.id.back).performClick();
        assertEquals(BgSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a finger event with one pointer per x, y pair and pointer ids from 0; tests dispatch
     * it through the parent, which hands it to the photo in the photo's own coordinates.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void onePhotoIsDraggedThenPinchScaledAndTurnedByTouch() {
        EditActivity activity = open(true);
        activity.setimg(solid(200, Color.RED));
        // Idling lets layout give the photo its bounds before its centre is read.
        shadowOf(Looper.getMainLooper()).idle();
        View photo = activity.img_gallrey;
        View parent = activity.frameLayout;
        float x = photo.getLeft() + photo.getWidth() / 2f, y = photo.getTop() + photo.getHeight() / 2f;

        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // The moves differ from the down by 30, 20 and then by 10, 20 more, adding up to a 40, 40
        // translation.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 30, y + 20));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 40, y + 40));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 40, y + 40));
        assertEquals(40, photo.getTranslationX(), 0.01);
        assertEquals(40, photo.getTranslationY(), 0.01);

        // The photo now sits 40, 40 further on, so the two fingers are centred on its new middle
        // to land on it.
        x += 40;
        y += 40;
        // A second finger's down carries its pointer index, 1, in the action's index bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x - 50, y));
        parent.dispatchTouchEvent(touch(secondDown, x - 50, y, x + 50, y));
        // Fingers 100 apart spread to 200 apart about the same centre, so the scale factor is 200
        // / 100 = 2.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x - 100, y, x + 100, y));
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
        // The pair turns from horizontal to vertical at the same 200 spacing: 90 degrees of
        // rotation, with scale and translation unchanged.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y - 100, x, y + 100));
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(40, photo.getTranslationX(), 0.01);
    }

    @Test
    public void backgroundStripListsTheFramesAndATapPutsOneIntoTheFrame() throws Exception {
        EditActivity activity = open(true);
        // The background button toggles the strip: the first tap shows linearLay and back_list,
        // the second tap hides both.
        activity.findViewById(R.id.img_background).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.linearLay.getVisibility());
        assertEquals(View.VISIBLE, activity.back_list.getVisibility());
        assertEquals(15, activity.back_list.getAdapter().getCount());
        View row = activity.back_list.getChildAt(0);
        BgSelectActivityTest.waitForDrawable(row.findViewById(R.id.img1));

        // Tapping position 3 sets c4 as the frame's image.
        activity.back_list.performItemClick(row, 3, 3);
        Bitmap c4 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.c4);
        assertTrue(bitmapOf(activity.frame.getDrawable()).sameAs(c4));

        activity.findViewById(R.id.img_background).performClick();
        assertEquals(View.GONE, activity.linearLay.getVisibility());
        assertEquals(View.GONE, activity.back_list.getVisibility());
    }

    @Test
    public void doneDrawsTheCollageAndOpensTheResultScreen() {
        EditActivity activity = open(true);
        activity.setimg(solid(200, Color.BLUE));
        shadowOf(Looper.getMainLooper()).idle();
        // Done draws frameLayout into the static bm2 and starts NewEditActivity.
        activity.findViewById(R.id.done).performClick();

        Bitmap collage = EditActivity.bm2;
        assertEquals(activity.frameLayout.getWidth(), collage.getWidth());
        assertEquals(activity.frameLayout.getHeight(), collage.getHeight());
        int centre = collage.getPixel(collage.getWidth() / 2, collage.getHeight() / 2);
        int corner = collage.getPixel(2, 2);
        // The blue photo fills the centre, while the corner, which the photo does not reach, has
        // more green than blue.
        assertTrue(Color.blue(centre) > 150 && Color.blue(centre) > Color.green(centre));
        assertTrue(Color.blue(corner) < Color.green(corner));
        assertEquals(NewEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
