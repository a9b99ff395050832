/*
 * Drives the album screen end to end against a SQLite-backed content provider registered under the
 * MediaStore authority, so items added through the app's ContentResolver are what the album
 * queries, opens, shares and deletes. Each test seeds rows with add, which inserts a row and then
 * writes the item's bytes through openOutputStream. Assertions read the Compose semantics tree:
 * nodes walks every window opened since launch, find picks the first node carrying a property, and
 * cells takes the grid (the node with collection info) and returns its clickable descendants,
 * newest first. Taps invoke a node's onClick action directly, while long presses and pinches go
 * through real MotionEvents on the decor view.
 */
package com.obbeto.mola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Job 29: the album over the camera screen, with the photos and videos this run puts into the device's MediaStore. */
public class AlbumTest extends ScreenTestBase {
    /**
     * Built fresh before each test; the tests read its rows and deleteRequested directly, beside
     * what the app reads through the resolver.
     */
    private MediaStoreStandIn media;
    /**
     * Index 0 guards images and index 1 videos, the order MediaStoreStandIn.query picks from; the
     * tests grant, deny and expect requests for both together.
     */
    private static final String[] MEDIA = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO};

    @Before
    public void putTheMediaStoreInPlace() {
        media = Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY).get();
        // Marks the usage tips as seen so their first-visit dialog does not sit over the camera
        // screen when the album is opened.
        prefs.usageTipsShown.setValue(Boolean.TRUE);
        // The user has let the app read the device's photos and videos.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
    }

    /** Adds one item as the camera or another app would, added at the given second, and returns its uri. */
    private Uri add(boolean video, long dateAdded, long durationMs, byte[] bytes) throws IOException {
        ContentValues values = new ContentValues();
        // date_added is in seconds, and the grid orders by it: an item added at 4_000 comes before
        // one added at 1_000.
        values.put("date_added", dateAdded);
        // Milliseconds; photos pass 0, and a video of 5_000 shows as 0:05 in the grid.
        values.put("duration", durationMs);
        values.put("mime_type", video ? "video/mp4" : "image/jpeg");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(video
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The bytes go through the resolver into the item's file, as another app's would; the try
        // closes the stream before the uri is returned.
        try (java.io.OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            out.write(bytes);
        }
        return uri;
    }

    /**
     * Encodes a blank width by height bitmap as a quality-90 JPEG; a later test re-encodes the
     * same size to compare an item's bytes, so it relies on equal arguments giving equal output.
     */
    private static byte[] jpeg(int width, int height) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A motion photo: the JPEG, its XMP mark, then the clip's MP4 (from its ftyp box on). */
    private static byte[] motionPhoto() throws IOException {
        java.io.ByteArrayOutputStream motion = new java.io.ByteArrayOutputStream();
        motion.write(jpeg(40, 30));
        // The XMP attribute the tests expect the album to recognise: the cell gets its mark and
        // the viewer offers the clip.
        motion.write("<x:xmpmeta GCamera:MotionPhoto=\"1\"/>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // An 8-byte MP4 box header, a size of 24 followed by the ftyp type; the clip starts at
        // these bytes.
        motion.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // With the 8-byte header, the clip part is 60_008 bytes long, the length
        // aMotionPhotosClipPlaysInTheViewer expects of the extracted file.
        motion.write(new byte[60_000]);
        return motion.toByteArray();
    }

    private void openAlbum() {
        launch();
        click("相册");
    }

    /** Every semantics node of the launch's windows, depth first. */
    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        // Roots held in earlier are skipped, so windows left from before this launch add no nodes.
        for (View root : WindowRoots.all()) if (!earlier.contains(root)) collectAll(root, out);
        return out;
    }

    private static void collectAll(View view, List<SemanticsNode> out) {
        // A Compose host contributes its whole semantics tree; the ViewGroup step below still runs
        // for it afterwards.
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            // Compose measures in its draw pass, which the host doesn't run: lazy items are laid out here, as a UI
            // test's reads do.
            ((androidx.compose.ui.platform.ViewRootForTest) view).measureAndLayoutForTest();
            // An explicit stack keeps deep trees off the call stack; children are pushed last to
            // first so they pop in layout order, giving a preorder walk: parent, then the first
            // child's subtree, then the next.
            java.util.ArrayDeque<SemanticsNode> stack = new java.util.ArrayDeque<>();
            stack.push(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
            while (!stack.isEmpty()) {
                SemanticsNode node = stack.pop();
                out.add(node);
                List<SemanticsNode> children = node.getChildren();
                for (int i = children.size() - 1; i >= 0; i--) stack.push(children.get(i));
            }
        }
        // Runs for Compose hosts as well, so Compose roots nested anywhere in the view tree are
        // also read.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAll(((ViewGroup) view).getChildAt(i), out);
    }

    /** The first node (depth first) of the launch's windows that holds the given property. */
    private SemanticsNode find(androidx.compose.ui.semantics.SemanticsPropertyKey<?> key) {
        // Rebuilds the whole node list on every call, so it sees the latest layout; returns null
        // when no node has the key, which callers must check.
        for (SemanticsNode node : nodes()) if (SemanticsConfigurationKt.getOrNull(node.getConfig(), key) != null) return node;
        return null;
    }

    /** The clickable nodes under a node, in the order they are laid out. */
    private static List<SemanticsNode> clickables(SemanticsNode node, List<SemanticsNode> out) {
        // The node itself counts if it has an onClick action, then its children in order, giving
        // the same preorder as nodes().
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) out.add(node);
        for (SemanticsNode child : node.getChildren()) clickables(child, out);
        return out;
    }

    /** Whether a cell shows the motion-photo mark (the one icon the cells describe, as ""). */
    private static boolean hasMotionMark(SemanticsNode node) {
        // getOrNull gives null when the node has no content description.
        List<String> description = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (description != null && description.contains("")) return true;
        // The mark may sit on any descendant of the cell, so the search recurses through them all.
        for (SemanticsNode child : node.getChildren()) if (hasMotionMark(child)) return true;
        return false;
    }

    private static void tap(SemanticsNode node) {
        // Invokes the onClick lambda straight from the semantics, skipping touch dispatch; the
        // node must carry an onClick action or this throws, and idle(200) then lets the click's
        // effects run before the next read.
        AccessibilityAction<?> action = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        ((Function0<?>) action.getAction()).invoke();
        idle(200);
    }

    /** The album grid's cells, newest first as the grid lays them out. */
    private List<SemanticsNode> cells() {
        // The grid may be composed only after the album's query returns, so this waits for the
        // collection node; the assertion below reports a wait that ran out.
        until(() -> find(SemanticsProperties.INSTANCE.getCollectionInfo()) != null);
        SemanticsNode grid = find(SemanticsProperties.INSTANCE.getCollectionInfo());
        assertNotNull("no album grid", grid);
        // Every clickable node under the grid is taken as one entry, so cells().size() is the
        // number of items shown.
        return clickables(grid, new ArrayList<>());
    }

    private List<VideoView> videoViews(View view, List<VideoView> out) {
        // Walks the classic view tree, which the semantics walk does not return, to find the
        // players the viewer embeds.
        if (view instanceof VideoView) out.add((VideoView) view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) videoViews(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    @Test
    public void theGridListsTheDevicesPhotosAndVideosNewestFirst() throws Exception {
        // Dates 1_000 to 4_000 fix the grid order: motion photo (4_000), 5 s video (3_000), plain
        // photo (2_000), 12 s video (1_000).
        add(true, 1_000, 12_000, new byte[64]);
        add(false, 2_000, 0, jpeg(40, 30));
        add(true, 3_000, 5_000, new byte[64]);
        add(false, 4_000, 0, motionPhoto());
        openAlbum();
        assertTrue(until(() -> cells().size() == 4));
        // The videos show their lengths; the newer one comes first, the photo between them.
        List<String> texts = texts(new ArrayList<>());
        // 5_000 ms shows as 0:05 and 12_000 ms as 0:12; both must be present and the newer video's
        // label must come first, since a missing 0:12 gives -1 and fails the comparison.
        assertTrue(texts.indexOf("0:05") >= 0 && texts.indexOf("0:05") < texts.indexOf("0:12"));
        // The newest, the motion photo, is marked as one; the plain photo is not.
        assertTrue(until(() -> hasMotionMark(cells().get(0))));
        // Index 2 is the plain photo added at 2_000.
        assertTrue(!hasMotionMark(cells().get(2)));
    }

    @Test
    public void withoutTheMediaPermissionTheAlbumAsksAndAGrantShowsThePhotos() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MEDIA);
        add(false, 2_000, 0, jpeg(40, 30));
        openAlbum();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the album never asked", asked);
        // The album asks for images and videos together, in MEDIA's order.
        assertEquals(java.util.Arrays.asList(MEDIA), java.util.Arrays.asList(asked.requestedPermissions));
        assertTrue(shows("相册里还没有照片"));
        // The user allows it; the album reads the device again.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(asked.requestCode, MEDIA, new int[] {0, 0});
        assertTrue(until(() -> cells().size() == 1));
    }

    @Test
    public void aTapOpensTheViewerSwipingMovesAndAVideoPlaysOnATap() throws Exception {
        // The video (3_000) is newer than the photo (2_000), so it is cell 0 and the photo cell 1.
        Uri video = add(true, 3_000, 5_000, new byte[64]);
        add(false, 2_000, 0, jpeg(40, 30));
        openAlbum();
        assertTrue(until(() -> cells().size() == 2));
        // The photo's cell opens the viewer on the photo: no video is shown yet.
        tap(cells().get(1));
        assertTrue(shows("返回"));
        assertTrue(videoViews(activity.getWindow().getDecorView(), new ArrayList<>()).isEmpty());
        // A swipe back brings the newer item, the video, which a tap plays.
        SemanticsNode pager = find(SemanticsActions.INSTANCE.getPageLeft());
        assertNotNull("no pager", pager);
        ((Function0<?>) SemanticsConfigurationKt.getOrNull(pager.getConfig(), SemanticsActions.INSTANCE.getPageLeft()).getAction()).invoke();
        // The player may appear only after the new page is composed, so this waits for it.
        assertTrue(until(() -> !videoViews(activity.getWindow().getDecorView(), new ArrayList<>()).isEmpty()));
        VideoView player = videoViews(activity.getWindow().getDecorView(), new ArrayList<>()).get(0);
        ShadowVideoView shadow = Shadows.shadowOf(player);
        // The player is pointed at the item's own content uri.
        assertEquals(video.toString(), shadow.getVideoURIString());
        // The pager's tree changed with the page, so its clickables are read again; the last one
        // is the control the test taps to play and pause.
        List<SemanticsNode> onPage = clickables(find(SemanticsActions.INSTANCE.getPageLeft()), new ArrayList<>());
        tap(onPage.get(onPage.size() - 1));
        // One tap starts playback and a second pauses it.
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        tap(onPage.get(onPage.size() - 1));
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
    }

    @Test
    public void aMotionPhotosClipPlaysInTheViewer() throws Exception {
        // Stored as an image; only its bytes make it a motion photo.
        add(false, 2_000, 0, motionPhoto());
        openAlbum();
        assertTrue(until(() -> cells().size() == 1 && hasMotionMark(cells().get(0))));
        tap(cells().get(0));
        click("实况");
        assertTrue(until(() -> !videoViews(activity.getWindow().getDecorView(), new ArrayList<>()).isEmpty()));
        ShadowVideoView clip = Shadows.shadowOf(videoViews(activity.getWindow().getDecorView(), new ArrayList<>()).get(0));
        // The clip is the photo's MP4 part, taken out into a file of its own, and it plays.
        File file = new File(Uri.parse(clip.getVideoURIString()).getPath());
        // 60_008 is the 8-byte ftyp header plus the 60_000 bytes after it: everything from the
        // ftyp box on, with the JPEG and the XMP before it dropped.
        assertEquals(60_008, file.length());
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
    }

    @Test
    public void aPhotoSavedFromTheViewerBecomesANewPhotoBesideTheOriginal() throws Exception {
        Uri original = add(false, 2_000, 0, jpeg(40, 30));
        openAlbum();
        assertTrue(until(() -> cells().size() == 1));
        tap(cells().get(0));
        // Clears earlier toasts so the wait below sees only the save's.
        org.robolectric.shadows.ShadowToast.reset();
        // The photo is re-graded: the grade the user has set up is the one the save applies.
        float saturation = unnamed.AdjustmentStore.saturation.getFloatValue();
        unnamed.AdjustmentStore.setSaturation(saturation + 0.5f);
        try {
            click("保存");
            assertTrue(until(() -> "已保存为新照片".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        } finally {
            unnamed.AdjustmentStore.setSaturation(saturation);
        }
        try (Cursor photos = media.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] {"_id"}, null, null, "_id")) {
            assertEquals(2, photos.getCount());
            photos.moveToFirst();
            assertEquals(ContentUris.parseId(original), photos.getLong(0));
        }
        try (java.io.InputStream kept = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(original)) {
            // The original's bytes still equal a fresh 40 by 30 encode, so the new grade went only
            // into the new photo.
            assertTrue(java.util.Arrays.equals(jpeg(40, 30), kept.readAllBytes()));
        }
        click("返回");
        // Back in the grid, the saved photo appears as a second cell.
        assertTrue(until(() -> cells().size() == 2));
    }

    /** Two fingers put down on the window's centre and spread apart, as a pinch to zoom in. */
    private void pinch() {
        // Events go to the decor view at its centre, so whatever the viewer shows there receives
        // them.
        View root = activity.getWindow().getDecorView();
        float x = root.getWidth() / 2f, y = root.getHeight() / 2f;
        // One down time shared by every event marks them as a single gesture.
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(fingers(down, android.view.MotionEvent.ACTION_DOWN, 1, x, y, 10));
        // The second finger's down carries pointer index 1 in the action's index bits.
        root.dispatchTouchEvent(fingers(down, android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, 10));
        // Eight moves 16 ms apart widen the spread per side from 25 to 130, so the fingers go from
        // 50 to 260 px apart.
        for (int step = 1; step <= 8; step++) {
            idle(16);
            root.dispatchTouchEvent(fingers(down, android.view.MotionEvent.ACTION_MOVE, 2, x, y, 10 + step * 15));
        }
        // The second finger lifts first, then the last one with ACTION_UP, as in a real release.
        root.dispatchTouchEvent(fingers(down, android.view.MotionEvent.ACTION_POINTER_UP | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, x, y, 130));
        root.dispatchTouchEvent(fingers(down, android.view.MotionEvent.ACTION_UP, 1, x, y, 130));
        idle(100);
    }

    /** The first count of two fingers, spread apart from (x, y) by spread on each side. */
    private static android.view.MotionEvent fingers(long down, int action, int count, float x, float y, float spread) {
        android.view.MotionEvent.PointerProperties[] properties = new android.view.MotionEvent.PointerProperties[count];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[count];
        // Pointer 0 sits left of (x, y) and pointer 1 right, each spread away; with count 1 only
        // the left finger is built.
        for (int i = 0; i < count; i++) {
            properties[i] = new android.view.MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = android.view.MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new android.view.MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x - spread : x + spread;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Event time is now; meta and button state 0, precision 1 on both axes, device id 0, edge
        // flags 0, from the touchscreen with no flags.
        return android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /**
     * Native graphics let the 2000 by 1500 JPEG be decoded for real; the test passes once any
     * message under tag MolaGallery starts with 放大图块：, which ShadowLog keeps for the run.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pinchingAPhotoDecodesTheZoomedRegionAsATile() throws Exception {
        add(false, 2_000, 0, jpeg(2000, 1500));
        openAlbum();
        assertTrue(until(() -> cells().size() == 1));
        tap(cells().get(0));
        assertTrue(shows("返回"));
        pinch();
        assertTrue(until(() -> {
            for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MolaGallery")) {
                if (item.msg.startsWith("放大图块：")) return true;
            }
            return false;
        }));
    }

    /** A finger held on the node until a long press has started selection, then lifted. */
    private void longPress(SemanticsNode node) {
        androidx.compose.ui.geometry.Rect bounds = node.getBoundsInWindow();
        // Presses the node's centre in window coordinates, which the decor view takes directly.
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        long down = android.os.SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The gesture's timeout runs on the coroutines' default delay, in real time: the finger stays down until the
        // long press has started selection.
        assertTrue(until(() -> texts(new ArrayList<>()).contains("分享")));
        long up = android.os.SystemClock.uptimeMillis();
        // The up reuses the down time so it ends the same gesture.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
    }

    @Test
    public void aLongPressStartsSelectionAndTwoPickedItemsAreSharedThenDeleted() throws Exception {
        // Dates make cell 0 newer (3_000), cell 1 older (2_000) and cell 2 the one at 1_000, which
        // must survive the delete.
        Uri newer = add(false, 3_000, 0, jpeg(40, 30));
        Uri older = add(false, 2_000, 0, jpeg(40, 30));
        add(false, 1_000, 0, jpeg(40, 30));
        openAlbum();
        assertTrue(until(() -> cells().size() == 3));
        // A long press starts selection on the pressed photo; a tap picks a second one.
        longPress(cells().get(0));
        tap(cells().get(1));
        click("分享");
        // The app starts a chooser; the share intent itself is its EXTRA_INTENT.
        android.content.Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Compared as sets: both picked uris are sent, in no fixed order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(newer, older)),
                new java.util.HashSet<>(share.getParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM)));
        // Delete asks first, then the system asks the user about the two; it deletes them and answers OK.
        click("删除");
        click("确定");
        org.robolectric.shadows.ShadowActivity.IntentSenderRequest request = Shadows.shadowOf(activity).getLastIntentSenderRequest();
        assertNotNull("no delete request", request);
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(newer, older)), new java.util.HashSet<>(media.deleteRequested));
        for (Uri uri : media.deleteRequested) media.delete(uri, null, null);
        // After RESULT_OK the album reloads and only the photo at 1_000 remains.
        Shadows.shadowOf(activity).callOnActivityResult(request.requestCode, android.app.Activity.RESULT_OK, null);
        assertTrue(until(() -> cells().size() == 1));
    }

    @Test
    public void oneChosenPhotoIsSentOnItsOwn() throws Exception {
        Uri photo = add(false, 1_000, 0, jpeg(40, 30));
        openAlbum();
        assertTrue(until(() -> cells().size() == 1));
        longPress(cells().get(0));
        click("分享");
        android.content.Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // With a single pick the app sends ACTION_SEND with the one uri, not a list.
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(photo, share.getParcelableExtra(android.content.Intent.EXTRA_STREAM));
        // 取消 ends the selection (SelectionResetAction): its bar goes.
        click("取消");
        // 分享 going away shows the selection bar has closed.
        assertTrue(until(() -> !shows("分享")));
    }

    /**
     * The device's media provider as the album reads it: photos and videos under content://media/external/..., rows
     * in SQLite, each item's bytes in a file of its own.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * An in-memory database (create(null)), so each test starts empty; rows of both kinds
         * share one files table, told apart by the media column.
         */
        private SQLiteDatabase db;
        /** The items of the last delete request the app made (the system asks the user about them). */
        final List<Uri> deleteRequested = new ArrayList<>();

        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            // Only the delete-request method is handled; any other call gets null.
            if (!"create_delete_request".equals(method)) return null;
            // Holds just the latest request; earlier ones are dropped.
            deleteRequested.clear();
            android.content.ClipData uris = extras.getParcelable("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) deleteRequested.add(uris.getItemAt(i).getUri());
            android.os.Bundle result = new android.os.Bundle();
            // The app launches this PendingIntent to ask the user; nothing deletes the rows until
            // the test does so itself.
            result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0,
                    new android.content.Intent("delete-request"), android.app.PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // _id AUTOINCREMENT makes ids grow in insert order, so a photo saved later gets a
            // higher id than its original.
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, media TEXT, date_added INTEGER,"
                    + " duration INTEGER, mime_type TEXT, _display_name TEXT, relative_path TEXT, is_pending INTEGER,"
                    + " datetaken INTEGER)");
            return true;
        }

        /** images or video, from content://media/external/{images|video}/media[/id]. */
        private static String kind(Uri uri) {
            return uri.getPathSegments().get(1);
        }

        private static String where(Uri uri, String selection) {
            // A fourth segment means one item: .../video/media/7 becomes media = ? AND _id = 7,
            // while a bare table uri matches every row of its kind; the caller's selection is
            // parenthesised so an OR inside it cannot widen the kind filter.
            String where = "media = ?" + (uri.getPathSegments().size() > 3 ? " AND _id = " + ContentUris.parseId(uri) : "");
            return selection == null ? where : where + " AND (" + selection + ")";
        }

        private static String[] args(Uri uri, String[] selectionArgs) {
            List<String> all = new ArrayList<>();
            // The kind goes first to fill the leading media = ? placeholder; the caller's
            // arguments follow for their own placeholders.
            all.add(kind(uri));
            if (selectionArgs != null) all.addAll(java.util.Arrays.asList(selectionArgs));
            return all.toArray(new String[0]);
        }

        private File file(Uri uri) {
            // Files live under the cache dir, named by the item's id; mkdirs is a no-op once the
            // folder exists.
            File dir = new File(getContext().getCacheDir(), "media-store");
            dir.mkdirs();
            return new File(dir, String.valueOf(ContentUris.parseId(uri)));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Without the permission to read the kind of media, an app sees none of the device's items.
            String permission = kind(uri).equals("video") ? MEDIA[1] : MEDIA[0];
            // checkCallingOrSelfPermission returns 0 when granted; otherwise the filter becomes 0,
            // which SQLite treats as false, so the cursor comes back empty.
            if (getContext().checkCallingOrSelfPermission(permission) != 0) selection = selection == null ? "0" : "0 AND (" + selection + ")";
            return db.query("files", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            row.put("media", kind(uri));
            // Defaults date_added to now in seconds, the unit add uses.
            if (!row.containsKey("date_added")) row.put("date_added", System.currentTimeMillis() / 1000);
            // The new row id becomes the item's last path segment.
            Uri item = ContentUris.withAppendedId(uri, db.insert("files", null, row));
            try {
                // Every inserted item gets an empty file at once; if it cannot be created the
                // caller gets null.
                new FileOutputStream(file(item)).close();
            } catch (IOException e) {
                return null;
            }
            return item;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return db.update("files", values, where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Only a single-item uri names a file to remove.
            if (uri.getPathSegments().size() > 3) file(uri).delete();
            return db.delete("files", where(uri, selection), args(uri, selectionArgs));
        }

        @Override
        public String getType(Uri uri) {
            // The type comes from the uri's kind alone, not from the row's mime_type.
            return kind(uri).equals("video") ? "video/mp4" : "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // parseMode turns the resolver's mode string into open flags; an open that fails
                // yields null.
                return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                return null;
            }
        }
    }
}
