/*
 * Shows an about screen with the app version in its title and one row each for the privacy policy,
 * terms of use, licences, website, phone and mail. onCreateView inflates the view binding, and
 * onViewCreated then fills the title and gives each row's root view its click action, so the
 * binding must exist before setupClickListeners runs. The two legal rows swap a PdfFragment over
 * the activity's content on the back stack, the licence row starts a library list screen, and the
 * other rows hand off to other apps or the clipboard. Each action works from the context of the
 * clicked view.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.mikepenz.aboutlibraries.LibsBuilder
import de.weldetia.dsbmobile.databinding.FragmentAboutBinding
import de.weldetia.dsbmobile.ui.activities.BaseActivity
import de.weldetia.dsbmobile.ui.fragments.base.BaseFragment
import de.weldetia.dsbmobile.util.AppVersionInfo
import de.weldetia.dsbmobile.util.Logger
import de.weldetia.ihk.R

class AboutFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAboutBinding

    companion object {
        private val TAG = AboutFragment::class.java.simpleName
    }

    /**
     * Sends to the configured address as the only recipient with an empty subject and body, and
     * wraps the intent in a chooser so the user picks the app.
     */
    private fun mailAction(view: View) {
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.info_about_email)))
            .putExtra(Intent.EXTRA_SUBJECT, "")
            .putExtra(Intent.EXTRA_TEXT, "")
            .setType("plain/text")
        view.context.startActivity(Intent.createChooser(intent, "Send request"))
    }

    private fun phoneAction(view: View) {
        // getSystemService can return null here, in which case nothing is copied and only a debug
        // line is logged, with no toast.
        val clipboard = view.context.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager?
        if (clipboard != null) {
            // "Tel" is only the clip's label; the copied text is the phone string resource.
            val clip = ClipData.newPlainText("Tel", getString(R.string.info_about_phone))
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                view.context, getText(R.string.tel_to_clipbard), Toast.LENGTH_SHORT
            ).show()
        } else {
            Logger.debug(TAG, "clipboard was null")
        }
    }

    private fun setupClickListeners() {
        binding.llPrivacyPolicy.root.setOnClickListener { showPrivacyStatement(it) }
        binding.llTermsOfUse.root.setOnClickListener { showTermsOfUse(it) }
        binding.llLicences.root.setOnClickListener { showLicenses(it) }
        binding.llWeb.root.setOnClickListener { webAction(it) }
        binding.llPhone.root.setOnClickListener { phoneAction(it) }
        binding.llMail.root.setOnClickListener { mailAction(it) }
    }

    private fun showLicenses(view: View) {
        // apply runs every setting on the builder first, so start launches with the app name shown
        // and the icon and version hidden.
        LibsBuilder().apply {
            withAboutAppName(getString(R.string.app_name))
            withAboutIconShown(false)
            withAboutVersionShown(false)
            // The fields come from the string resources of the de.weldetia.dsbmobile R class, not
            // the de.weldetia.ihk R imported above.
            withFields(de.weldetia.dsbmobile.R.string::class.java.fields)
            start(view.context)
        }
    }

    /**
     * Casts the context to BaseActivity, so a click from any other context throws
     * ClassCastException; the PDF replaces the whole android.R.id.content and the back stack entry
     * makes Back return here.
     */
    private fun showPrivacyStatement(view: View) {
        (view.context as BaseActivity).supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                PdfFragment.newInstance(R.raw.datenschutzerklaerung)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same transaction as showPrivacyStatement, with the terms-of-use PDF resource instead.
     */
    private fun showTermsOfUse(view: View) {
        (view.context as BaseActivity).supportFragmentManager
            .beginTransaction()
            .replace(
                android.R.id.content,
                PdfFragment.newInstance(R.raw.nutzungsbedingungen)
            )
            .addToBackStack(null)
            .commit()
    }

    private fun webAction(view: View) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(resources.getString(R.string.info_about_website))
        )
        view.context.startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // false keeps the inflater from attaching the view, because the fragment manager adds the
        // returned root itself.
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = AppVersionInfo.getAppVersion(view.context)
        setupClickListeners()
    }
}
