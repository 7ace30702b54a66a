/*
 * Captures microphone audio with AudioRecord, Speex-encodes it and sends timestamped AudioFrames
 * over the aggregator's audio channel. initAudioChannel must run before start, pause or stop,
 * because they use the control helper it builds. start, pause and stop each hold a TimedLock on
 * stateLockSyncObject while they move the base-class stream state and send control messages. start
 * from Stopped builds the recorder and encoder and hands recordingLoop to the single-thread
 * executor, which shares isRecording, buffer and the encoder with the control side. close stops
 * the stream and shuts the executor down, and a later start recreates it.
 */
package com.zennotor.vcc.shared.media.audio;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Process;

import com.zennotor.util.nio.Action3;
import com.zennotor.vcc.android.VccSystemException;
import com.zennotor.vcc.android.business.ServicesState;
import com.zennotor.vcc.android.components.permissions.PermissionsComponent;
import com.zennotor.vcc.android.feature.onlinelegitimationprocess.common.SenderMode;
import com.zennotor.vcc.android.logging.TraceLog;
import com.zennotor.vcc.android.rest.StreamState;
import com.zennotor.vcc.shared.communication.IChannel;
import com.zennotor.vcc.shared.communication.mediaChannels.MediaChannelsAggregator;
import com.zennotor.vcc.shared.helpers.DataContractSerializer;
import com.zennotor.vcc.shared.interaction.IInteractionObject;
import com.zennotor.vcc.shared.interaction.ITimeProvider;
import com.zennotor.vcc.shared.transmission.MediaContent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.sync.NamedLock;
import app.sync.TimedLock;

import timber.log.Timber;

public class AudioStreamer extends BaseAudioStreamer {

  /**
   * Written by the control methods and read by the recording thread, so volatile is what lets the
   * loop see stopRecording's false.
   */
  private volatile boolean isRecording;
  /**
   * Set by startRecording; the loop uses it to turn each read's sample count into a frame
   * duration.
   */
  private PcmAudioSettings pcmAudioSettings;
  private IChannel audioChannel;
  private AudioRecord audioRecorder;
  private MediaChannelsAggregator mediaChannelsAggregator;
  private ExecutorService threadExecutor;

  /**
   * The one object that start, pause and stop all lock on, so their state checks and changes never
   * interleave.
   */
  private NamedLock stateLockSyncObject = new NamedLock("stateLockSyncObject");

  private AudioStreamControlHelper audioControlHelper;
  private final ITimeProvider timeProvider;

  // reused buffer between frames
  private short[] buffer;
  /**
   * Receives each encoded chunk and is reused for every frame; the frame is built with
   * encodedSize, the number of bytes the encoder wrote.
   */
  private byte[] encodedBuffer = new byte[5000];

  private final ThreadFactory threadFactory;
  private IAudioStreamControlFactory audioStreamControlFactory;
  private DataContractSerializer dataContractSerializer;
  private SpeexEncoderAdapter encoderAdapter;
  private final IAudioEncodingSettingsFactory audioEncodingSettingsFactory;

  public AudioStreamer(Context context,
                       MediaChannelsAggregator mediaChannelsAggregator,
                       ThreadFactory threadFactory,
                       IAudioEncodingSettingsFactory audioEncodingSettingsFactory,
                       IAudioStreamControlFactory audioStreamControlFactory,
                       DataContractSerializer dataContractSerializer,
                       IInteractionObject interactionObject,
                       PermissionsComponent permissionsComponent) {

    super(context, permissionsComponent);

    this.audioEncodingSettingsFactory = audioEncodingSettingsFactory;
    this.mediaChannelsAggregator = mediaChannelsAggregator;
    this.audioStreamControlFactory = audioStreamControlFactory;
    this.dataContractSerializer = dataContractSerializer;
    this.threadFactory = threadFactory;

    this.timeProvider = interactionObject.getTimeProvider();

    initThreadExecutor();
  }

  /**
   * Called from the constructor and again by start when close has shut the executor down, since a
   * shut-down executor rejects the recording task.
   */
  private void initThreadExecutor() {
    // single thread runs the recording loop
    this.threadExecutor = Executors.newSingleThreadExecutor(threadFactory);
  }

  /**
   * Does work only when TraceLog is enabled: it finds the first non-zero sample, logs it with the
   * samples at indexes 0, 50 and 100, dumps every sample and returns, so an all-silent buffer logs
   * nothing.
   */
  private void logBuffer() {
    if (TraceLog.ENABLED) {
      for (int i = 0; i < buffer.length; i++) {
        if(buffer[i] != 0){
          String summaryLogBuffer = "["+buffer.length+"]("+i+")"+buffer[i]+"-"+buffer[0]+"-"+buffer[50]+"-"+buffer[100];
          Timber.d("AudioRecord: %s", summaryLogBuffer);

          StringBuilder severalBytesLogBuffer = new StringBuilder("");

          severalBytesLogBuffer.append("AudioRecord buffer=====[");
          severalBytesLogBuffer.append("length:["+buffer.length+"]");

          // log whole buffer
          for (int f = 0; f < buffer.length; f++) {
            severalBytesLogBuffer.append("{|"+f+"|"+buffer[f]+"|}");
          }
          severalBytesLogBuffer.append("AudioRecord buffer=====]");

          Timber.d("AudioRecord buffer:%s", severalBytesLogBuffer.toString());

          return;
        }
      }
    }
  }

  /**
   * Feeds the samples to the encoder and sends a frame only when it returns a non-zero size.
   * Example: with 16000 Hz mono 16-bit settings, a read of 1600 samples is 3200 bytes, giving
   * 8E7*3200/256000 = 1,000,000 ticks, i.e. 0.1 s.
   */
  private void processRecordedSample(short[] chunkBuffer, int sampleSize) {
    int encodedSize = encoderAdapter.encodePcm(chunkBuffer, sampleSize, encodedBuffer);
    if (encodedSize == 0) {
      return; // not a full chunk
    }

    // sampleSize counts 16-bit samples, so doubling gives the byte length the settings method
    // expects; the duration covers this read, not the samples the encoder consumed.
    long duration = pcmAudioSettings.getSampleDurationTicksFromBufferLength(sampleSize * 2);
    AudioFrame frame = new AudioFrame(timeProvider.getTicksSinceZeroHour(), duration, encodedBuffer, encodedSize);
    this.audioChannel.send(MediaContent.MediaContentTypes.Content, frame);
  }

  /**
   * Runs on the executor thread until isRecording is cleared. The flag is checked again after each
   * read because stopRecording can clear it while read waits for data; the loop then breaks
   * without handling that data. Either error code throws, which ends the task.
   */
  private void recordingLoop() {
    Timber.d("AudioRecord starting recording loop");

    while (isRecording) {
      int read = audioRecorder.read(buffer, 0, buffer.length);
      if (isRecording) {
        if (read == AudioRecord.ERROR_INVALID_OPERATION) {
          // the recorder wasn't properly initialized
          Timber.e("AudioRecord read error. Recorder not initialized");
          throw new VccSystemException("AudioRecord read error. Recorder not initialized");
        }
        if (read == AudioRecord.ERROR_BAD_VALUE) {
          throw new VccSystemException("AudioRecord read error. AudioBuffer null or sizeinbytes<0");
        }
        // While Paused the recorder keeps running, but its audio is discarded and never reaches
        // the encoder.
        if (getState() != StreamState.Streaming){ // Skip sending if streamer aren't in streaming state
          continue;
        }
        logBuffer();
        processRecordedSample(buffer, read);
      } else {
        Timber.d("AudioRecord breaking recording loop");
        break;
      }
    }
  }

  /**
   * Reads the encoding settings, sizes the buffers, and creates a 16-bit mono VOICE_COMMUNICATION
   * recorder with whichever effects are available. It then starts the recorder and submits the
   * loop. If the rate is rejected or the recorder fails to initialise, it only logs, isRecording
   * stays false and no loop runs.
   */
  private void startRecording() {
    pcmAudioSettings = audioEncodingSettingsFactory.getEncodingSettings().getPcmAudioSettings();

    int sampleRateInHz = pcmAudioSettings.getRecordingSamplesPerSecond();
    Timber.d("Testing sample rate in audiostreamer:%s", sampleRateInHz);
    int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    // The recorder's internal buffer is ten times the minimum, e.g. 6400 bytes for a minimum of
    // 640.
    int minimalSizeInBytes = minBufferSize * 10;
    int audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
    Timber.d("AudioRecord info:%s", audioSource + "," + sampleRateInHz + "," + AudioFormat.CHANNEL_IN_MONO + "," + audioFormat + "," + minimalSizeInBytes);

    // This check comes after the logging above, so an unsupported rate is still logged with the
    // error value in place of a size.
    if (minBufferSize == AudioRecord.ERROR_BAD_VALUE || minBufferSize == AudioRecord.ERROR) {
      Timber.e("Unable to get minimum buffer size");
      Timber.e("Audio sample rate of %s is not supported!", sampleRateInHz);

      return;
    }

    // read buffer holds at least 80 samples
    int chunkSize = Math.max(minBufferSize, 80);
    // For example, a minimum of 640 gives reads of 640 samples; the floor of 80 only matters for
    // smaller minimums.
    buffer = new short[chunkSize];

    // A fresh encoder for each recording session, so no samples buffered in an earlier session
    // carry over; the helper throws for rates other than 8000, 16000 or 32000.
    encoderAdapter = new SpeexEncoderAdapter(sampleRateInHz);

    // main recorder instance
    audioRecorder = new AudioRecord(audioSource, sampleRateInHz, AudioFormat.CHANNEL_IN_MONO, audioFormat, minimalSizeInBytes);

    if (audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
      Timber.i("AudioRecord created. Sample rate == %s", sampleRateInHz);

      // audio effects on the recorder's session
      final AudioEffect echoCanceler = AcousticEchoCanceler.create(audioRecorder.getAudioSessionId());
      final AudioEffect noiseSuppressor = NoiseSuppressor.create(audioRecorder.getAudioSessionId());
      final AudioEffect automaticGainControl = AutomaticGainControl.create(audioRecorder.getAudioSessionId());

      // The listeners only log changes in control and enablement; they do not alter the effect.
      if (echoCanceler != null) {
        echoCanceler.setControlStatusListener(new AudioEffect.OnControlStatusChangeListener() {
          public void onControlStatusChange(AudioEffect effect, boolean controlGranted) {
            Timber.i("AudioRecord min API16 required to set echo canceler:%s, %s", effect, controlGranted);
          }
        });
        echoCanceler.setEnableStatusListener(new AudioEffect.OnEnableStatusChangeListener() {
          public void onEnableStatusChange(AudioEffect effect, boolean enabled) {
            Timber.i("AudioRecord min API16 required to set echo canceler:%s, %s", effect, enabled);
          }
        });
      }

      // enable each effect only when it is available
      if (echoCanceler != null && AcousticEchoCanceler.isAvailable()) {
        echoCanceler.setEnabled(true);
      }

      if (noiseSuppressor != null && NoiseSuppressor.isAvailable()) {
        noiseSuppressor.setEnabled(true);
      }

      if (automaticGainControl != null && AutomaticGainControl.isAvailable()) {
        automaticGainControl.setEnabled(true);
      }
      Timber.i("AudioRecord set API16 echo canceler AcousticEchoCanceler available?%s, NoiseSuppressor available?%s, AutomaticGainControl available?%s, " +
              "AcousticEchoCanceler enable?%s, NoiseSuppressor enable?%s, AutomaticGainControl enable?%s, AcousticEchoCanceler has control?%s, " +
              "NoiseSuppressor has control?%s, AutomaticGainControl has control?%s.",
          AcousticEchoCanceler.isAvailable(), NoiseSuppressor.isAvailable(), AutomaticGainControl.isAvailable(), echoCanceler == null ? null : echoCanceler.getEnabled(),
          noiseSuppressor == null ? null : noiseSuppressor.getEnabled(), automaticGainControl == null ? null : automaticGainControl.getEnabled(),
          echoCanceler == null ? null : echoCanceler.hasControl(), noiseSuppressor == null ? null : noiseSuppressor.hasControl(),
          automaticGainControl == null ? null : automaticGainControl.hasControl());

      // A missing effect is logged with an empty Descriptor, so the lines below need no further
      // null checks.
      AudioEffect.Descriptor descriptorAcousticEchoCanceler = (echoCanceler == null) ? new AudioEffect.Descriptor() : echoCanceler.getDescriptor();
      Timber.i("AudioRecord AcousticEchoCanceler name: " + descriptorAcousticEchoCanceler.name + ", implementor: " + descriptorAcousticEchoCanceler.implementor + ", uuid: " + descriptorAcousticEchoCanceler.uuid);
      Timber.i("AudioRecord AcousticEchoCanceler.getEnabled: " + (echoCanceler == null ? "NULL" : echoCanceler.getEnabled()));

      AudioEffect.Descriptor descriptorNoiseSuppressor = (noiseSuppressor == null) ? new AudioEffect.Descriptor() : noiseSuppressor.getDescriptor();
      Timber.i("AudioRecord NoiseSuppressor name: " + descriptorNoiseSuppressor.name + ", implementor: " + descriptorNoiseSuppressor.implementor + ", uuid: " + descriptorNoiseSuppressor.uuid);
      Timber.i("AudioRecord NoiseSuppressor.getEnabled: " + (noiseSuppressor == null ? "NULL" : noiseSuppressor.getEnabled()));

      AudioEffect.Descriptor descriptorAutomaticGainControl = (automaticGainControl == null) ? new AudioEffect.Descriptor() : automaticGainControl.getDescriptor();
      Timber.i("AudioRecord AutomaticGainControl name: " + descriptorAutomaticGainControl.name + ", implementor: " + descriptorAutomaticGainControl.implementor + ", uuid: " + descriptorAutomaticGainControl.uuid);
      Timber.i("AudioRecord AutomaticGainControl.getEnabled: " + (automaticGainControl == null ? "NULL" : automaticGainControl.getEnabled()));

      // The recorder is started and the flag set before the task is submitted, so the loop's first
      // check already sees true.
      audioRecorder.startRecording();
      isRecording = true;

      threadExecutor.execute(new Runnable() {
        @Override
        public void run() {
          // Raises the recording thread to audio priority so that reads keep up with capture.
          Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
          recordingLoop();
        }
      });
    } else {
      // unable to create AudioRecord instance
      Timber.e("Unable to create AudioRecord instance %s", audioRecorder);
    }
  }

  /**
   * Clears the flag first so the loop exits after its current read, then stops and releases the
   * recorder and reports STOPPED. The channel-closed listener also calls it, outside the state
   * lock and without changing the stream state.
   */
  private void stopRecording() {
    isRecording = false;

    if (audioRecorder != null) {
      if (audioRecorder.getState() == AudioRecord.RECORDSTATE_RECORDING)
        audioRecorder.stop();

      // release audio resources
      if (audioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
        audioRecorder.release();
      }
    }

    notifyAudioState(ServicesState.STOPPED, false, getSenderMode());
  }

  /**
   * Stops the stream, then shuts the executor down and waits up to five seconds for the loop to
   * finish; an interrupt during the wait is only logged.
   */
  @Override
  public void close() {
    stop(); // stop recording

    threadExecutor.shutdown();
    try {
      threadExecutor.awaitTermination(5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Timber.w("Timeouted waiting for the audiorecorder thread executor to shutdown");
    }
  }

  /**
   * Must run before start, pause or stop. It fetches the audio channel, builds the control helper
   * over it, and registers a listener so that recording stops when the channel closes.
   */
  @Override
  public void initAudioChannel() {
    audioChannel = mediaChannelsAggregator.getAudioChannel();
    this.audioControlHelper = new AudioStreamControlHelper(audioChannel, audioStreamControlFactory, dataContractSerializer);

    audioChannel.setChannelClosedListener(new Action3() {
      @Override
      public void handle() {
        stopRecording();
      }
    });
  }

  /**
   * PAUSED is reported every time the lock is taken, but the Paused message and state change
   * happen only from Streaming; the recorder itself keeps running.
   */
  @Override
  public void pause(boolean notifyServices) {
    Timber.d("Pausing audio streamer begin. Current state is:%s", getState());

    TimedLock stateLock = new TimedLock(this.stateLockSyncObject);
    try {
      stateLock.acquire();
      notifyAudioState(ServicesState.PAUSED, notifyServices, getSenderMode());

      if (getState() == StreamState.Streaming) {
        Timber.d("Pausing audio streamer");
        this.audioControlHelper.sendStreamStateChange(StreamState.Paused);
        changeState(StreamState.Paused);
      }
    } catch (Exception e) {
      Timber.e(e, "pause.error");
    } finally {
      stateLock.release();
    }

    Timber.d("Pausing audio streamer end. Current state is:%s", getState());
  }

  /**
   * From Stopped it recreates a shut-down executor, starts recording and sends start-of-stream.
   * From Paused it sends start-of-stream once if a restart was flagged, and otherwise sends a
   * Streaming state change. Every such path ends in Streaming, while an already Streaming call
   * returns early with the finally still releasing the lock. Any exception reports STOPPED and is
   * logged.
   */
  @Override
  public void start(SenderMode senderMode) {
    super.start(senderMode);
    Timber.d("Starting audio streamer begin. Current state is:%s", getState());

    TimedLock stateLockRelease = new TimedLock(this.stateLockSyncObject);

    try {
      stateLockRelease.acquire();

      notifyAudioState(ServicesState.RUNNING, false, senderMode);

      Timber.d("Starting audio streamer");
      if (getState() != StreamState.Streaming) {
        if (getState() == StreamState.Stopped) {
          Timber.d("Starting audio streamer. Was Stopped");
          if (this.threadExecutor.isShutdown()) {
            // the executor was shut down in close()
            initThreadExecutor();
          }

          startRecording();

          this.audioControlHelper.sendStartOfStream();
        } else if (getState() == StreamState.Paused && isRestartOfStreamNeeded()) {
          Timber.d("Starting audio streamer. Was Paused and check isRestartOfStreamNeeded");

          Timber.d("Starting audio streamer. Send start of stream");
          audioControlHelper.sendStartOfStream();
          setRestartOfStreamNeeded(false);
        } else {
          Timber.d("Starting audio streamer. Else");
          Timber.d("Starting audio streamer. Send streaming state");
          audioControlHelper.sendStreamStateChange(StreamState.Streaming);
        }

        Timber.d("Starting audio streamer. Audio without start capture if ready. Streaming");
        Timber.d("Starting audio streamer. Notify device state changed");
        changeState(StreamState.Streaming);
      } else {
        return;
      }
    } catch (Exception e) {
      notifyAudioState(ServicesState.STOPPED, false, senderMode);
      Timber.e(e, "start.error");
    } finally {
      stateLockRelease.release();
    }

    Timber.d("Starting audio streamer end. Current state is:%s", getState());
  }

  @Override
  public void stop() {
    Timber.d("Stopping audio streamer begin. Current state is:%s", getState());

    TimedLock stateLockRelease = new TimedLock(this.stateLockSyncObject);

    try {
      stateLockRelease.acquire();

      // Recording stops before end-of-stream is sent and the state becomes Stopped; a repeated
      // call finds Stopped and returns, and the finally still releases the lock.
      if (getState() != StreamState.Stopped) {
        Timber.d("Stopping audio streamer");

        // shutdown recorder
        stopRecording();

        audioControlHelper.sendEndOfStream();
        changeState(StreamState.Stopped);
      } else {
        return;
      }
    } catch (Exception e) {
      Timber.e(e, "stop.error");
    } finally {
      stateLockRelease.release();
    }

    Timber.d("Stopping audio streamer end. Current state is:%s", getState());
  }
}
