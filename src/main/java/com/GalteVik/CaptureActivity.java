/*
 * Camera scanning screen: it opens the camera once a preview surface exists, lets
 * CaptureActivityHandler decode frames, and receives each decoded result in handleDecode. A result
 * with the marker text and a "jsonstr=" payload goes through ScanCodeMsgManager, and any other
 * result opens QRCodeWebActivity with the text as the URL. Camera and decode handler are torn down
 * in onPause and rebuilt on resume, so the hasSurface flag decides whether onResume or
 * surfaceCreated opens the camera. A beep and a vibration confirm each decode, and selected()
 * answers the manager's tags by broadcasting a tab switch and closing.
 */
package com.GalteVik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.Toast;

import com.GalteVik.code.camera.CameraManager;
import com.GalteVik.code.decoding.CaptureActivityHandler;
import com.GalteVik.code.decoding.InactivityTimer;
import com.GalteVik.code.view.ViewfinderView;
import com.Utils.AppLog;
import com.Utils.Base64;
import com.Utils.GsonUtils;
import com.Utils.SelectorInter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jg.weixue.R;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback, SelectorInter {

    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Rewinds the player to the start after each beep, so the next start() plays the sound again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new RewindCompletionListener(this);

    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture);
        // Must run before any CameraManager.get() call in initCamera or onPause.
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(CaptureActivity.this);
        findViewById(R.id.qr_code_back_img).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // A surface that survived the pause can be used at once; otherwise the camera opens later
        // in surfaceCreated through the callback registered below.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both are reset on every resume and passed as null to each new CaptureActivityHandler.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off, so initBeepSound then creates no
        // player; vibration stays on regardless.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Stops the decode handler and drops it, so the next initCamera builds a new one and
            // getHandler returns null meanwhile.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        // Releases the camera every time the screen leaves the foreground; it is opened again on
        // resume.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // The timer and the media player live for the whole activity, so they are released only
        // here, not in onPause.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Opens the camera on the given surface and then creates the decode handler if none exists. If
     * openDriver throws, it returns with no handler, so no frames are decoded until a later resume
     * retries.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(CaptureActivity.this, decodeFormats, characterSet);
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated creation callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume registers the callback again instead of using a dead
        // surface.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while the camera is closed, between onPause and the next successful initCamera.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();

    }

    /**
     * Called with each decoded result. Empty text only shows a failure toast. Text with the marker
     * and "jsonstr=" followed by at least one character is split at that separator: the part after
     * it is Base64-decoded, read as ScanCodeJson and dispatched. Everything else, including text
     * ending in "jsonstr=", opens in the web page.
     */
    public void handleDecode(Result obj, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String code = obj.getText();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(CaptureActivity.this, "扫描失败，请确认二维码正确", Toast.LENGTH_SHORT).show();
        } else {
            AppLog.e("code", "-----" + code);
            if (code.contains("didi91")) {
                // split drops trailing empty strings, so "a?jsonstr=" gives one element and goes
                // to the web page, while "a?jsonstr=eyJ9" gives two; only element 1 is used if the
                // separator repeats.
                if (code.contains("jsonstr=") && code.split("jsonstr=").length > 1) {
                    String[] result = code.split("jsonstr=");
                    String requestcode = result[0];
                    String test = Base64.decodeString(result[1]);
                    ScanCodeMsgManager scanCodeMsgManager = new ScanCodeMsgManager(this);
                    // This activity receives the manager's selector tags, such as "6" for a user
                    // who already has an enterprise id.
                    scanCodeMsgManager.setSelectorInter(this);
                    scanCodeMsgManager.dealSacanCodeMsgCommand((ScanCodeJson) GsonUtils.getFromGson(test, ScanCodeJson.class));
                }else {
                    //打开webview
                    Intent qrIntent = new Intent(CaptureActivity.this, QRCodeWebActivity.class);
                    // QRCodeWebActivity loads this extra as the URL to open.
                    qrIntent.putExtra("code", code);
                    startActivity(qrIntent);
                }
            } else {
                //打开webview
                Intent qrIntent = new Intent(CaptureActivity.this, QRCodeWebActivity.class);
                qrIntent.putExtra("code", code);
                startActivity(qrIntent);
            }
        }
    }

    /**
     * Builds the beep player once, only when beeping is allowed and no player exists, so repeated
     * resumes reuse it.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Play the beep on the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Volume keys on this screen adjust the music stream, the same stream the beep plays
            // on.
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // Plays at a tenth of full volume; prepare() runs synchronously so start() can be
                // called right after a decode.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // With a null player, playBeepSoundAndVibrate skips the sound and only vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 milliseconds; vibrate is set true on every resume.
            vibrator.vibrate(200);
        }
    }

    /**
     * Handles tags from ScanCodeMsgManager. Integer.parseInt throws on non-numeric text, and
     * numbers other than 5 or 6 do nothing.
     */
    @Override
    public void selected(String SelectTag) {
        int tag = Integer.parseInt(SelectTag);
        switch (tag) {
            case 5: {
                Intent it = new Intent("REPLACE_MAIN_TAB_FRAGMENT");
                it.putExtra("MsgTag", 5);
                sendBroadcast(it);
                // After broadcasting which main tab to show, it leaves the scanner so the main
                // screen is visible.
                onBackPressed();
            }
            break;
            case 6:
                Intent it = new Intent("REPLACE_MAIN_TAB_FRAGMENT");
                it.putExtra("MsgTag", 6);
                sendBroadcast(it);
                onBackPressed();
                break;
        }
    }

}
