/*
 * Records microphone audio to AMR files and plays them back, with both paths under a "zuzu" folder
 * in external storage. One shared instance from getInstance holds a single MediaRecorder and a
 * single MediaPlayer; startRecord and startPlay each discard or reset what was active before,
 * while stopRecord and stopPlay release them. Playback completion reaches the callback given to
 * setPlayListener through VoicePlayCompletionListener.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;

/**
 * 录音和播放
 */
public class VoiceRecordPlayer {

    private MediaRecorder recorder = null;
    private double level = 0.0;
    private MediaPlayer player;
    private static VoiceRecordPlayer instance;
    PlayCompleteCallback playListener;

    private VoiceRecordPlayer() {

    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public synchronized static VoiceRecordPlayer getInstance() {
        if (instance == null){
            instance = new VoiceRecordPlayer();
        }
        return instance;
    }

    public void setPlayListener(PlayCompleteCallback playListener) {
        // A null argument is ignored, so an earlier callback cannot be cleared this way.
        if (playListener != null){
            this.playListener = playListener;
        }
    }

    /**
     * 开始录音
     * @param fileName
     */
    public void startRecord(String fileName) {
        // Without mounted external storage the call returns silently and nothing is recorded.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // An earlier recorder is released first so only one holds the microphone.
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
                recorder = new MediaRecorder();
                // MediaRecorder requires this order: source, output format, encoder and its
                // settings, output file, prepare, start; calling them out of order throws
                // IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);// 设置音频格式为AMR_NB
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);// 设置编码器格式
                recorder.setAudioChannels(1); // 设置录音通道，1:MONO单声,2:STERO立体声
                // 8000 Hz is the sampling rate AMR-NB works at.
                recorder.setAudioSamplingRate(8000); // 设置采样频率
                recorder.setAudioEncodingBitRate(64); // 设置编码速率
                // For fileName "a.amr" this gives the external storage root plus "/zuzu/a.amr";
                // this method does not create the zuzu folder, so it must already exist.
                String fileUri = Environment.getExternalStorageDirectory() + "/zuzu/" + fileName;
                recorder.setOutputFile(fileUri);
                recorder.prepare();
                recorder.start();
            } catch (IOException | RuntimeException e) {
                // A setup, prepare or start failure is logged, the recorder is released and recording does not start.
                Log.e("TAG", "prepare() failed");
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
            }
        }
    }

    /**
     * 停止录音
     */
    public void stopRecord() {
        if (recorder != null) {
            try {
                // stop throws RuntimeException when no valid audio was captured, for example when
                // called right after start; the error is logged and the recorder is still
                // released.
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e("TAG", "stop() failed");
            }
            recorder.release();
            recorder = null;
        }
    }

    public void startPlay(String fileName) {
        // The player is created once and reused across calls until stopPlay releases it.
        if (player == null) {
            player = new MediaPlayer();
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            // reset returns the player to idle so a new data source can be set, whatever state it
            // was in.
            player.reset();
            player.setDataSource(Environment.getExternalStorageDirectory() + "/zuzu/" + fileName);
            // prepare is synchronous and blocks the calling thread until the file is ready, unlike
            // NetVoicePlayer's prepareAsync.
            player.prepare();
            player.start();
            // The completion listener is attached only after start succeeds, with a new listener
            // object on every play.
            player.setOnCompletionListener(new VoicePlayCompletionListener(this));
        } catch (Exception e) {
            // Any failure, such as a missing file, is only printed, and no completion callback is
            // attached.
            e.printStackTrace();
        }
    }

    public void stopPlay() {
        if (player != null) {
            player.stop();
            // Releasing discards the player; the next startPlay builds a fresh one.
            player.release();
            player = null;
        }
    }
}
