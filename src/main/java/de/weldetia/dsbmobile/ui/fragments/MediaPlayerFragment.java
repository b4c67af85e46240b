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

import com.google.android.exoplayer2.ui.h_2;
import com.google.android.exoplayer2.upstream.p;
import com.google.android.exoplayer2.upstream.r;

import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment;
import de.weldetia.ihk.R;

import f.a.a.b.a1;
import f.a.a.b.n1.a;
import f.a.a.b.o0;
import f.a.a.b.q0;

import javax.annotation.Nonnull;

/**
 * Plays the file at fileUrl. resumePosition and playWhenReady carry playback state from a released
 * player to a new one.
 */
public class MediaPlayerFragment extends BaseFragment {

  private String logTag = MediaPlayerFragment.class.getSimpleName();

  private h_2 playerView;
  private a1 player = null;
  /**
   * true means playback starts on the first ready state. It is cleared once used.
   */
  private boolean playWhenReady = true;
  /**
   * -1 means no pending seek; any other value is applied once when the player becomes ready.
   */
  private long resumePosition = -1;
  private String fileUrl;

  public MediaPlayerFragment() {
    ContentViewType viewType = ContentViewType.VIDEO;
  }

  public static MediaPlayerFragment newInstance(String fileUrl) {
    Bundle b = new Bundle();
    // The key must match the read in onArgumentsAvailable.
    b.putString("KEY_FILE_URL", fileUrl);

    MediaPlayerFragment fragment = new MediaPlayerFragment();
    fragment.G1(b);
    return fragment;
  }

  private void startPlayback() {
    playerView.getPlayer().d(true);
  }

  private void onPlayerReady() {
  }

  private void initializePlayer() {
    Context context = G();

    // Without a context no player is created and player stays null, which the check in R0
    // tolerates.
    if(context == null) return;

    p bandwidthMeter = new p();
    a.d_2 videoTrackSelectionFactory = new a.d_2(bandwidthMeter);
    f.a.a.b.n1.c trackSelector = new f.a.a.b.n1.c(videoTrackSelectionFactory);

    player = f.a.a.b.b0.f(context, trackSelector);
    playerView.setPlayer(player);
    playerView.setVisibility(View.VISIBLE);
    r dataSourceFactory = new r(context,
        f.a.a.b.o1.h0.N(context, "sampleapp"), null);
    f.a.a.b.l1.p videoSource = new f.a.a.b.l1.p.b(dataSourceFactory).a(Uri.parse(fileUrl));
    player.d(false);
    player.B0(videoSource);
    player.z(new q0.a() {
      @Override
      public void c(o0 playbackParameters) {
        Log.d(logTag, "onPlaybackParametersChanged");
      }

      @Override
      public void e(boolean playWhenReady, int playbackState) {
        // 4: playback ended
        if (playbackState == 4) {
          onPlaybackEnded();
        }
        // 3: ready to play
        if (playbackState == 3) {
          // Consumed on the first ready state and reset to -1, so later ready states do not seek
          // again.
          if (resumePosition != -1) {
            player.Z(resumePosition);
            resumePosition = -1;
          }
          // Cleared after the first start, so re-entering the ready state does not restart
          // playback.
          if (MediaPlayerFragment.this.playWhenReady) {
            startPlayback();
            MediaPlayerFragment.this.playWhenReady = false;
          }
        }
      }

      @Override
      public void g(int reason) {
        Log.d(logTag, "onPositionDiscontinuity");
      }

      @Override
      public void f(boolean isLoading) {
        Log.d(logTag, "onLoadingChanged");
      }

      @Override
      public void o(f.a.a.b.a0 error) {
        Log.e(logTag, "onPlayerError");
      }

      @Override
      public void F(f.a.a.b.l1.c0 trackGroups, f.a.a.b.n1.h_2 trackSelections) {
        Log.d(logTag, "onTracksChanged");
      }
    });

    playerView.post(this::onPlayerReady);
  }

  private void onPlaybackEnded() {
    player.d(false);
    player.Z(0);
  }

  @Override
  public void E0(@Nonnull Menu menu, @Nonnull MenuInflater inflater) {
    // Existing menu items are removed before the superclass handles the menu.
    menu.clear();
    super.E0(menu, inflater);
  }

  @Override
  public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_media_player, container, false);
  }

  @Override
  public void R0() {
    super.R0();
    if (player != null) {
      // Stores the values that the ready-state handler of the next player consumes.
      resumePosition = player.U();
      playWhenReady = player.l();
      player.D0();
    }
  }

  @Override
  protected void onArgumentsAvailable(Bundle arguments) {
    fileUrl = arguments.getString("KEY_FILE_URL");
  }

  @Override
  public void W0() {
    super.W0();
  }

  @Override
  public void a1(View view, Bundle savedInstanceState) {
    // fileUrl must be set before initViews, because initializePlayer parses it with Uri.parse,
    // which throws on null.
    onArgumentsAvailable(E());
    initViews(view, G());
  }

  protected void initViews(View view, Context context) {
    H1(true);

    playerView = (h_2) view.findViewById(R.id.vv_mainVideo);
    initializePlayer();
  }

}
