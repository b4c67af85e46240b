/*
 * Plays one media file from a URL with ExoPlayer inside a PlayerView, releasing the player on
 * pause and rebuilding it on resume. newInstance stores the URL under "KEY_FILE_URL".
 * onViewCreated reads it through onArgumentsAvailable, then initViews binds the view and builds
 * the first player. onPause records the position and play state in resumePosition and
 * playWhenReady, and the listener added in initializePlayer applies them once the new player
 * reports STATE_READY. Reaching the end pauses playback and rewinds to the start.
 */
package de.weldetia.dsbmobile.ui.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.ihk.R;


import javax.annotation.Nonnull;

public class MediaPlayerFragment extends BaseFragment {

  private String logTag = MediaPlayerFragment.class.getSimpleName();

  private PlayerView playerView;
  private SimpleExoPlayer player = null;
  /**
   * True on first start, so the first ready state begins playback; cleared once it has been used.
   */
  private boolean playWhenReady = true;
  /**
   * -1 means no pending seek; any other value is a position in milliseconds to seek to when the
   * player next becomes ready.
   */
  private long resumePosition = -1;
  private String fileUrl;

  public static MediaPlayerFragment newInstance(String fileUrl) {
    Bundle b = new Bundle();
    b.putString("KEY_FILE_URL", fileUrl);

    MediaPlayerFragment fragment = new MediaPlayerFragment();
    fragment.setArguments(b);
    return fragment;
  }

  private void startPlayback() {
    playerView.getPlayer().setPlayWhenReady(true);
  }

  private void onPlayerReady() {
  }

  private void initializePlayer() {
    Context context = getContext();

    // Without a context no player is created and player stays null, which the check in onPause
    // tolerates.
    if(context == null) return;

    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
    DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

    player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();
    playerView.setPlayer(player);
    playerView.setVisibility(View.VISIBLE);
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
        Util.getUserAgent(context, "sampleapp"), null);
    ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(fileUrl)));
    // The player is prepared paused; playback starts only through the ready-state check in the
    // listener below.
    player.setPlayWhenReady(false);
    player.prepare(videoSource);
    player.addListener(new Player.EventListener() {
      @Override
      public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Log.d(logTag, "onPlaybackParametersChanged");
      }

      @Override
      public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
          onPlaybackEnded();
        }
        // Example: paused while playing at 42000 ms, onPause stores 42000 and true; on READY the
        // new player seeks to 42000, resets the marker to -1, starts playback and clears the flag,
        // so later ready states neither seek nor restart.
        if (playbackState == Player.STATE_READY) {
          if (resumePosition != -1) {
            player.seekTo(resumePosition);
            resumePosition = -1;
          }
          if (MediaPlayerFragment.this.playWhenReady) {
            startPlayback();
            MediaPlayerFragment.this.playWhenReady = false;
          }
        }
      }

      @Override
      public void onPositionDiscontinuity(int reason) {
        Log.d(logTag, "onPositionDiscontinuity");
      }

      @Override
      public void onLoadingChanged(boolean isLoading) {
        Log.d(logTag, "onLoadingChanged");
      }

      @Override
      public void onPlayerError(ExoPlaybackException error) {
        Log.e(logTag, "onPlayerError");
      }

      @Override
      public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Log.d(logTag, "onTracksChanged");
      }
    });

    playerView.post(this::onPlayerReady);
  }

  private void onPlaybackEnded() {
    // Leaves the player paused at position 0, so the next play starts from the beginning.
    player.setPlayWhenReady(false);
    player.seekTo(0);
  }

  @Override
  public void onCreateOptionsMenu(@Nonnull Menu menu, @Nonnull MenuInflater inflater) {
    // Removes every item already in the menu before the superclass call.
    menu.clear();
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_media_player, container, false);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (player != null) {
      // State is read before release, because the released player is dropped right after.
      resumePosition = player.getCurrentPosition();
      playWhenReady = player.getPlayWhenReady();
      player.release();
      player = null;
    }
  }

  @Override
  protected void onArgumentsAvailable(Bundle arguments) {
    fileUrl = arguments.getString("KEY_FILE_URL");
  }

  @Override
  public void onResume() {
    super.onResume();
    // onPause released the player; a new one resumes where it stopped.
    if (player == null && playerView != null) {
      initializePlayer();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The URL must be read before initViews, because initializePlayer builds the media source from
    // fileUrl.
    onArgumentsAvailable(getArguments());
    initViews(view, getContext());
  }

  protected void initViews(View view, Context context) {
    // Makes the fragment receive onCreateOptionsMenu.
    setHasOptionsMenu(true);

    playerView = view.findViewById(R.id.vv_mainVideo);
    // This first player is created while player is still null; onResume then sees a non-null
    // player and does not build a second one.
    initializePlayer();
  }

}
