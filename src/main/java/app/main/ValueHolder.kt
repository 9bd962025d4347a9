/*
 * Wraps one untyped value and an integer kind so that one class can serve many unrelated callback
 * and factory interfaces. Each method casts the value to the type it needs. The constructors set
 * the kind and build the value: a ContentInfo gets kind 0, a Context kind 20, clip content kind 8,
 * and a view or insets controller kind 2. The kind-only constructor builds a migration map unless
 * the kind is 13. Only create, newInstance and toString read kind to choose a branch. Callers must
 * call only the methods that match the stored value, or a cast throws ClassCastException.
 */
package app.main

import accessibility.ViewCommand
import actions.ActivityActions
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.drawerlayout.widget.DrawerLayout
import androidx.emoji2.text.t_2
import androidx.profileinstaller.ProfileInstallReceiver

import com.lantefen.i3dadi.ConsentListener
import com.lantefen.i3dadi.DialogButtonListener
import com.lantefen.i3dadi.FavAction
import com.lantefen.i3dadi.InputPair
import com.lantefen.i3dadi.MainActivity
import com.lantefen.i3dadi.R
import com.lantefen.i3dadi.Webview
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInformation
import com.google.android.material.navigation.NavigationView

import components.ComponentBinding
import components.ComponentPart
import components.CompositeComponent
import components.SimpleComponent
import deps.Dependency
import dialog.DialogBuilder
import graphics.InsetsValue
import holders.InputBundle
import inject.InstanceSource
import inputcontent.PlatformInputContent
import menu.MenuCallback
import menu.MenuModel
import migrations.DatabaseMigration
import objects.InstanceAllocator
import objects.ObjectFactory
import profile.ProfileDiagnostics
import reflection.ReflectionDescriber
import runtime.ComponentSource
import scrim.ScrimLayout
import sources.ValueSource
import support.ContextBinding

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.MalformedURLException
import java.net.URL
import java.util.TreeMap

/**
 * Most methods cast value without checking kind, so the value stored at construction decides which
 * of them can be called.
 */
open class ValueHolder : ContentInfoAccess, ProfileDiagnostics, InstanceSource, ObjectFactory, InsetsListener, ComponentSource, ViewCommand, MenuCallback {

    // Selects which behaviour this instance provides for the held value
    val kind: Int

    /**
     * Mutable and untyped. Its runtime type must match the cast in whichever method is called, for
     * example a ContentInfo for the clip getters, or a ScrimLayout that is also a NavigationView
     * for onApplyWindowInsets.
     */
    var value: Any? = null


    constructor(contentInfo: ContentInfo) {
        kind = 0
        this.value = contentInfo
    }


    constructor(context: Context) {
        kind = 20
        this.value = ContextBinding(context, 9)
    }

    /**
     * Kind 13 leaves the value null. Every other kind gets an empty insertion-ordered map from
     * start version to a TreeMap of migrations, which addMigrations fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        value = when (kind) {
            13 -> null
            else -> LinkedHashMap<Int, TreeMap<Int, DatabaseMigration>>()
        }
    }

    constructor(uri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 8
        // From API 25 the platform-backed PlatformInputContent is used. Older releases fall back
        // to t_2 with the same three arguments.
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            PlatformInputContent(uri, description, linkUri)
        } else {
            t_2(uri, description, linkUri, 19)
        }
    }

    constructor(view: View?) {
        kind = 2

        // From API 30 the value is an InsetsControllerImpl holding the view. Below that it is a
        // nested ValueHolder of kind 1 whose value is the view itself, the form postFocusRequest
        // reads.
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerImpl(view, 1).apply { insetsView = view }
        } else {
            ValueHolder(view, 1)
        }
    }

    constructor(controller: WindowInsetsController?) {
        kind = 2

        value = InsetsControllerImpl(null, 1).apply { insetsController = controller }
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }




    /**
     * The four ContentInfo getters work only when the value is a ContentInfo, as the kind 0
     * constructor stores.
     */
    override fun getClip(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo? {
        return  (value as ContentInfo)
    }

    override fun getSource(): Int {
        return (value as ContentInfo).source
    }

    override fun closeDrawer(drawerView: View): Boolean {
        val drawerLayout = (value as DrawerLayout)
        // Returns false without changing anything when the view is not a drawer or is locked
        // open.
        if (!drawerLayout.isDrawerView(drawerView)
            || drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_LOCKED_OPEN
        ) {
            return false
        }
        drawerLayout.closeDrawer(drawerView, true)
        return true
    }

    /**
     * Maps the installer result code to a name, logs it, then passes the raw code to the receiver.
     * Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must be null or a
     * Throwable for them. Every other code logs at debug level, with an empty message for unlisted
     * codes such as 9.
     */
    override fun onResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6
            || code == 7
            || code == 8
        ) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (value as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onAttached(m: MenuModel?) {
    }


    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {

        // The value must be a ScrimLayout that is also a NavigationView. The insets rectangle is
        // created on first use and overwritten on each call.
        val layout = value as ScrimLayout
        if (layout.insetsRect == null) {
            layout.insetsRect = Rect()
        }
        layout.insetsRect!!.set(insets.left(), insets.top(), insets.right(), insets.bottom())
        // Update NavigationView based on insets
        val presenter = (layout as NavigationView).presenter
        val top = insets.top()
        // The menu's top padding is recomputed only when the top inset changes. For example, with
        // a top inset of 24, an empty header and padTopWhenEmpty on, the menu gets a top padding
        // of 24. With any header child it gets 0.
        if (presenter.topInset != top) {
            presenter.topInset = top
            // The menu gets no top padding while the header has children or top padding is off
            val paddingTop = if (presenter.headerLayout.childCount > 0 || !presenter.padTopWhenEmpty) 0 else presenter.topInset
            val menuView = presenter.menuView
            menuView.setPadding(0, paddingTop, 0, menuView.paddingBottom)
        }
        val menuView = presenter.menuView
        menuView.setPadding(0, menuView.paddingTop, 0, insets.bottom())
        ViewInsets.dispatch(presenter.headerLayout, insets)
        val impl = insets.impl
        // Drawing is skipped when there are no system insets or no inset drawable. The post then
        // schedules a redraw on the next animation frame.
        layout.setWillNotDraw(impl.systemInsets() == InsetsValue.NONE || layout.insetDrawable == null)
        layout.postInvalidateOnAnimation()

        return impl.consumeSystemInsets()


    }


    /**
     * The privacy item returns early. Every other item, handled or unknown, ends by closing all
     * drawers and returning true. A null listener returns false.
     */
    override fun onNavigationItemSelected(menu: MenuModel, item: MenuItem): Boolean {

        // Returns false when the listener is null; otherwise it must be a MainActivity.
        val context = ((value as NavigationView).listener ?: return false) as MainActivity
        when (item.itemId) {
            R.id.fav -> ActivityActions.perform(
                context,
                FavAction(
                    context
                )
            )


            // The consent form loads only when the consent library reports the request as inside
            // the EEA or of unknown location. Elsewhere a toast is shown instead.
            R.id.gdpr -> {
                val inEea = ConsentInformation.getInstance(context.baseContext).isRequestLocationInEeaOrUnknown()
                if (inEea) {
                    var privacyUrl: URL? = null
                    try {
                        privacyUrl = URL("http://publisher.example/Privcy%20Policy/darss_loghawi_i3dady.html")
                    } catch (e: MalformedURLException) {
                    }
                    val form = ConsentForm.Builder(context, privacyUrl)

                        .withListener(ConsentListener(context, 0))

                        .withPersonalizedAdsOption()

                        .withNonPersonalizedAdsOption()
                        .build()
                    context.consentForm = form

                    form.load()
                } else {
                    Toast.makeText(
                        context,
                        "This option is available only for European Users",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            // Reads the HTML asset line by line, adding back each newline, and shows it in a
            // dialog. Both the success path and the IOException path return true at once, so the
            // drawers stay open for this item.
            R.id.nav_Privacy -> try {
                val `is` = context.assets.open("terme.html")
                val isr = InputStreamReader(`is`)
                val br = BufferedReader(isr)
                var line: String?
                val text = StringBuilder()
                br.use {
                    while (br.readLine().also { line = it } != null) {
                        text.append(line + '\n')
                    }
                }
                val bd = DialogBuilder(
                    context
                )
                val params = bd.params
                params.title = "Privacy Policy"
                params.iconId = R.drawable.ic_privacy
                params.message = Html.fromHtml("" + text)

                bd.setPositiveButton("OK", DialogButtonListener(11))
                bd.show()

                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return true
            }


            R.id.nav_index -> context.recreate()


            R.id.nav_More_app -> {
                val goMoreApp = Intent(Intent.ACTION_VIEW)
                goMoreApp.data =
                    Uri.parse("https://play.google.com/store/apps/developer?id=SampleDeveloper")
                // The store page opens only if some activity can handle the intent; otherwise
                // nothing happens. The rating and share items follow the same rule.
                if (goMoreApp.resolveActivity(context.packageManager) != null) {
                    context.startActivity(goMoreApp)
                }
            }
            R.id.nav_Rating -> {
                val goRating = Intent(Intent.ACTION_VIEW)
                goRating.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                if (goRating.resolveActivity(context.packageManager) != null) {
                    context.startActivity(goRating)
                }
            }

            R.id.nav_share -> {
                val shareintent = Intent(Intent.ACTION_SEND)
                shareintent.type = "text/plain"
                shareintent.putExtra(
                    Intent.EXTRA_TEXT,
                    context.getString(com.onesignal.R.string.app_name)   + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
                )
                if (shareintent.resolveActivity(context.packageManager) != null) {
                    // A chooser lets the user pick the share target. The shared text is the app
                    // name followed by the store link for this package.
                    context.startActivity(Intent.createChooser(shareintent, "مشاركة التطبيق"))
                }
            }

            R.id.mlahadat -> {
                val myWebIntent = Intent(context, Webview::class.java)
                myWebIntent.putExtra("Title", "التعليقات")
                myWebIntent.putExtra("url", "https://publisher.example/apps/app2.html")
                context.startActivity(myWebIntent)
            }

            R.id.nav_send -> {
                val selectorIntent = Intent(Intent.ACTION_VIEW)
                selectorIntent.data =
                    Uri.parse(
                        "mailto:?subject=" + "ملاحظاتنا بخصوص تطبيق:  " +  context.getString(com.onesignal.R.string.app_name)
                                + "&body=" + "السلام عليكم نراسلكم بخصوص ملاحظتنا حول التطبيق:"
                                + "&to=" + "feedback@publisher.example"
                    )
                val intent = Intent.createChooser(selectorIntent, "Send mail...")
                context.startActivity(intent)
            }
        }

        // The activity must contain R.id.drawer_layout. All drawers close before the selection is
        // reported as handled.
        context.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        return true
    }

    /**
     * Shows the soft keyboard for the held view or for the focused view in its window. A view in
     * edit mode or acting as a text editor takes focus itself. Otherwise the root's current focus
     * is used, falling back to the content view. Nothing happens for a null value or when the
     * chosen view lacks window focus.
     */
    fun postFocusRequest() {
        val view = value as View?
        if (view != null) {
            val focus: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            val finalFocus = focus ?: view.rootView.findViewById(android.R.id.content)
            if (finalFocus != null && finalFocus.hasWindowFocus()) {
                // Posting runs the keyboard request later on the view's message queue instead of
                // during this call.
                finalFocus.post {
                    finalFocus.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(finalFocus, 0)
                }
            }
        }
    }

    /**
     * Kind 16 builds a SimpleComponent from an InputPair. Any other kind expects an InputBundle
     * whose seven entries, each cast to its required type, become a CompositeComponent.
     */
    override fun create(): Any? {
        return when (kind) {
            16 ->{

                val b = (value as InputPair)
                SimpleComponent( b.first as Dependency,b.second as t_2)
            }
            else ->{
                val b = (value as InputBundle)
                CompositeComponent( b.first as ValueSource,b.second as ValueSource, b.third as ValueSource, b.fourth as ValueSource, b.fifth as ComponentPart, b.sixth as ComponentBinding,b.seventh as t_2)
            }
            }
    }

    /**
     * Kind 11 holds a Class and delegates to InstanceAllocator, wrapping any failure in a
     * RuntimeException. Every other kind holds a no-argument Constructor.
     */
    override fun newInstance(): Any? {
        when(kind){
            11 -> {
                val clazz = (value as Class<*>)
                try {
                    return InstanceAllocator.INSTANCE.allocate(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        ("Unable to create instance of " + clazz + ". Registering an InstanceCreator"
                                + " or a TypeAdapter for this type, or adding a no-args constructor may"
                                + " fix this problem."), e
                    )
                }
            }else -> {

                val constructor = (value as Constructor<*>)
            return try {
                constructor.newInstance()
            } catch (e: InstantiationException) {
                throw RuntimeException(
                    ("Failed to invoke constructor '" + ReflectionDescriber.describe(
                        constructor
                    )) + "' with no args",
                    e
                )
            } catch (e: InvocationTargetException) {
                // The constructor's own exception is unwrapped, so the wrapper's cause is what the
                // constructor threw.
                throw RuntimeException(
                    ("Failed to invoke constructor '" + ReflectionDescriber.describe(
                        constructor
                    )) + "' with no args",
                    e.cause
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException(
                    "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e
                )
            }
                }
            }

    }


    /**
     * Groups migrations by start version, then by end version. The value must be the map made by
     * the kind-only constructor. For example, adding 1 to 2 and 1 to 3 gives {1: {2, 3}}, with end
     * versions sorted by the TreeMap. Adding another 1 to 2 logs a warning and replaces the
     * earlier one, so the last registration wins.
     */
    fun addMigrations(vararg migrations: DatabaseMigration) {
            for (migration in migrations) {
                val startVersion = migration.startVersion
                val endVersion = migration.endVersion

                // Get or create inner map for startVersion
                val map = (value as MutableMap<Int, TreeMap<Int, DatabaseMigration>>)
                    .getOrPut(startVersion) { TreeMap() }


                if (map.containsKey(endVersion)) {
                    // Overriding migration
                    Log.w("ROOM", "Overriding migration " + map[endVersion] + " with " + migration)
                }

                map[endVersion] = migration


            }
        }


    override fun toString(): String {
        return when (kind) {
            0 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

}
