/*
 * Builds and shows an in-game menu as a plain Dialog on the given activity. The menu has toggles
 * for music, sound and vibration, plus buttons for closing, going home and opening the level list.
 * Each toggle reads the current flag from a PrefsStore, flips it, and swaps the icon: the hover
 * drawable means on and the locked drawable means off. The home and levels buttons start an
 * activity with CLEAR_TOP and then dismiss the dialog. Each call to showMenuDialog replaces the
 * settings field with a new PrefsStore.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.thekhaeng.pushdownanim.PushDownAnim;

import app.util2.Feedback;
import app.util2.PrefsStore;
import in.pribetra.paheligame.AppController;
import in.pribetra.paheligame.R;
import in.pribetra.paheligame.activity.HomeActivity;
import in.pribetra.paheligame.activity.LevelActivity;

public class InfoDialog extends DialogFragment
{
	public PrefsStore settings;

	public void showMenuDialog(final Activity activity)
	{
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Because the dialog is not cancelable, back presses and outside taps do not close it;
		// only the close, home and levels buttons dismiss it.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_menu);
		// The transparent window background lets the layout's own shape show instead of the
		// default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.getWindow().getAttributes().windowAnimations = R.style.PlayGameDailogAnimation;

		final ImageView music_btn = dialog.findViewById(R.id.music_btn);
		final ImageView sound_btn = dialog.findViewById(R.id.sound_btn);
		final ImageView vibration_btn = dialog.findViewById(R.id.vibration_btn);
		final LinearLayout home_btn = dialog.findViewById(R.id.home_btn);
		final ImageView close_btn = dialog.findViewById(R.id.close_btn);
		final LinearLayout levels_btn = dialog.findViewById(R.id.levels_btn);

		View[] buttons = {music_btn, sound_btn, vibration_btn, home_btn, close_btn, levels_btn};
		// Each listed button shrinks to 0.89 of its size while pressed.
		PushDownAnim.setPushDownAnimTo(buttons).setScale(PushDownAnim.MODE_SCALE, 0.89f);

		settings = new PrefsStore(activity);

		// Icons start from the stored flags, so the menu matches the current settings when it
		// opens.
		if (settings.isShowMusicOnOff())
		{
			music_btn.setImageResource(R.drawable.ic_button_music_hover);
		}
		else
		{
			music_btn.setImageResource(R.drawable.ic_button_music_locked);
		}

		music_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Feedback.playButton(activity);
				Feedback.vibrate(activity, 30);

				// The stored flag is read on every click rather than kept in a local copy. This
				// keeps the icon, music playback and saved setting in step across repeated taps.
				if (settings.isShowMusicOnOff())
				{
					settings.setShowMusicOnOff(false);
					AppController.pauseMusic();
					music_btn.setImageResource(R.drawable.ic_button_music_locked);
				}
				else
				{
					settings.setShowMusicOnOff(true);
					AppController.playMusic();
					music_btn.setImageResource(R.drawable.ic_button_music_hover);
				}
			}
		});

		if (settings.isShowSoundOnOff())
		{
			sound_btn.setImageResource(R.drawable.ic_button_sound_hover);
		}
		else
		{
			sound_btn.setImageResource(R.drawable.ic_button_sound_locked);
		}

		sound_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same flip as music, but it changes only the stored flag and icon and does not
				// start or stop any playback.
				if (settings.isShowSoundOnOff())
				{
					settings.setShowSoundOnOff(false);
					sound_btn.setImageResource(R.drawable.ic_button_sound_locked);
				}
				else
				{
					settings.setShowSoundOnOff(true);
					sound_btn.setImageResource(R.drawable.ic_button_sound_hover);
				}
			}
		});


		if (settings.isShowVibrationOnOff())
		{
			vibration_btn.setImageResource(R.drawable.ic_button_vib_hover);
		}
		else
		{
			vibration_btn.setImageResource(R.drawable.ic_button_vib_locked);

		}

		vibration_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Feedback.playButton(activity);
				Feedback.vibrate(activity, 30);

				if (settings.isShowVibrationOnOff())
				{
					settings.setShowVibrationOnOff(false);
					vibration_btn.setImageResource(R.drawable.ic_button_vib_locked);
				}
				else
				{
					settings.setShowVibrationOnOff(true);
					vibration_btn.setImageResource(R.drawable.ic_button_vib_hover);

				}
			}
		});

		close_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Feedback.playButton(activity);
				Feedback.vibrate(activity, 30);

				dialog.dismiss();
			}
		});

		home_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Feedback.playButton(activity);
				Feedback.vibrate(activity, 30);


				Intent homeIntent = new Intent(activity, HomeActivity.class);
				// If HomeActivity is already in the task, CLEAR_TOP finishes the activities above
				// it, so returning home does not keep growing the back stack.
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(homeIntent);
				dialog.dismiss();
			}
		});

		levels_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Feedback.playButton(activity);
				Feedback.vibrate(activity, 30);

				Intent intent = new Intent(activity, LevelActivity.class);
				// Same CLEAR_TOP handling as home, applied to LevelActivity.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
