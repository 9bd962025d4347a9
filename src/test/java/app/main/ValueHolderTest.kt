/*
 * Drives ValueHolder under Robolectric through each of its roles: a ContentInfo wrapper, a result
 * callback for ProfileInstallReceiver, a component factory, an object creator, a migration
 * registry and a focus poster. The tests show that the second constructor argument picks the role
 * a method plays: 16 builds a SimpleComponent, 4 a CompositeComponent, 11 allocates a class and 12
 * calls a constructor. Each test builds its own holder, so no state passes between them. Log
 * checks read ShadowLog, and the focus test must idle the main looper before it reads the keyboard
 * state.
 */
package app.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.emoji2.text.t_2
import androidx.profileinstaller.ProfileInstallReceiver
import com.lantefen.i3dadi.InputPair
import components.ComponentBinding
import components.ComponentPart
import components.CompositeComponent
import components.SimpleComponent
import deps.Dependency
import holders.InputBundle
import migrations.DatabaseMigration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sources.ValueSource
import java.io.IOException
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class ValueHolderTest {
    /**
     * Its field is true only if a constructor runs, so reading ran tells whether newInstance went
     * through the constructor or only allocated the object.
     */
    class Made {
        val ran = true
    }

    /**
     * Its constructor always throws, which gives newInstance with kind 12 a failing constructor to
     * report.
     */
    class Failing {
        init {
            throw IllegalStateException("boom")
        }
    }

    @Test
    fun contentInfoGettersAndToString() {
        val clip = ClipData.newPlainText("label", "text")
        val info = ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
            .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build()
        val holder = ValueHolder(info)

        assertSame(clip, holder.getClip())
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, holder.getFlags())
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, holder.getSource())
        assertSame(info, holder.getContentInfo())
        // Wrapping a ContentInfo makes toString print it inside ContentInfoCompat braces. Any
        // other value falls back to the default class name and hash, as the holder of the Int 7
        // shows.
        assertEquals("ContentInfoCompat{$info}", holder.toString())
        assertTrue(ValueHolder(7).toString().startsWith("app.main.ValueHolder@"))
    }

    @Test
    fun onResultLogsItsMessageAndSetsTheResultCode() {
        val receiver = ProfileInstallReceiver()
        // A BroadcastReceiver only accepts a result code while a result is pending, so one is
        // attached before onResult sets the code.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0)
        val holder = ValueHolder(receiver, 1)
        val error = IOException("disk")

        // Code 7 with an error logs at ERROR with that error attached, and code 2 logs its name at
        // DEBUG. Code 9 has no name and logs an empty DEBUG message. Each call also sets the
        // receiver's result code, so the last one, 9, is what remains.
        holder.onResult(7, error)
        holder.onResult(2, null)
        holder.onResult(9, null)

        val logs = ShadowLog.getLogsForTag("ProfileInstaller")
        assertEquals(
            listOf(Log.ERROR to "RESULT_IO_EXCEPTION", Log.DEBUG to "RESULT_ALREADY_INSTALLED", Log.DEBUG to ""),
            logs.map { it.type to it.msg },
        )
        assertSame(error, logs[0].throwable)
        assertEquals(9, receiver.resultCode)
    }

    @Test
    fun createBuildsTheComponentOfItsKind() {
        val content = t_2(Uri.EMPTY, ClipDescription("text", arrayOf("text/plain")), null, 19)
        val dependency = Dependency()
        // Kind 16 turns an InputPair into a SimpleComponent that holds the very same dependency
        // and content objects.
        val simple = ValueHolder(InputPair(dependency, content), 16).create() as SimpleComponent
        assertSame(dependency, simple.dependency)
        assertSame(content, simple.content)

        val sources = List(4) { ValueSource() }
        val part = ComponentPart()
        val binding = ComponentBinding()
        val bundle = InputBundle(sources[0], sources[1], sources[2], sources[3], part, binding, content)
        // Kind 4 maps the bundle's seven fields onto a CompositeComponent in the same order, with
        // the four sources first.
        val composite = ValueHolder(bundle, 4).create() as CompositeComponent
        assertEquals(sources, listOf(composite.first, composite.second, composite.third, composite.fourth))
        assertSame(part, composite.part)
        assertSame(binding, composite.binding)
        assertSame(content, composite.content)
    }

    @Test
    fun newInstanceAllocatesForKind11AndCallsTheConstructorOtherwise() {
        // Kind 11 allocates without running any constructor, so the field initializer never sets
        // ran. An interface cannot be allocated at all, and that surfaces as a RuntimeException.
        assertFalse((ValueHolder(Made::class.java, 11).newInstance() as Made).ran)
        val notMade = assertThrows(RuntimeException::class.java) { ValueHolder(Runnable::class.java, 11).newInstance() }
        assertTrue(notMade.message!!.startsWith("Unable to create instance of interface java.lang.Runnable."))

        assertTrue((ValueHolder(Made::class.java.getConstructor(), 12).newInstance() as Made).ran)
        val failed = assertThrows(RuntimeException::class.java) {
            ValueHolder(Failing::class.java.getConstructor(), 12).newInstance()
        }
        // Kind 12 calls the constructor. When the constructor throws, the error names the
        // constructor, and its cause is the thrown exception itself, unwrapped from
        // InvocationTargetException.
        assertEquals("Failed to invoke constructor 'app.main.ValueHolderTest\$Failing()' with no args", failed.message)
        assertEquals("boom", failed.cause!!.message)
        assertFalse(failed.cause is InvocationTargetException)
    }

    @Test
    fun addMigrationsKeysByStartThenEndAndARepeatReplaces() {
        val holder = ValueHolder(0)
        val first = DatabaseMigration(1, 3)
        val second = DatabaseMigration(1, 2)
        val third = DatabaseMigration(2, 3)
        val repeat = DatabaseMigration(1, 3)

        // Migrations go in as 1 to 3, 1 to 2, 2 to 3, then 1 to 3 again. The last replaces the
        // first under the same keys and logs one ROOM message that names both.
        holder.addMigrations(first, second, third, repeat)

        val map = holder.value as Map<*, Map<*, *>>
        assertEquals(mapOf(1 to mapOf(2 to second, 3 to repeat), 2 to mapOf(3 to third)), map)
        // End 3 was stored before end 2, yet the keys read 2, 3, so each inner map keeps its ends
        // in ascending order.
        assertEquals(listOf(2, 3), map[1]!!.keys.toList())
        assertEquals(listOf("Overriding migration $first with $repeat"), ShadowLog.getLogsForTag("ROOM").map { it.msg })
    }

    @Test
    fun postFocusRequestShowsTheKeyboardOnlyWhenTheWindowHasFocus() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val editor = EditText(controller.get())
        controller.get().setContentView(editor)
        val keyboard = shadowOf(controller.get().getSystemService(InputMethodManager::class.java))

        // Without window focus the posted request runs but leaves the keyboard hidden. Idling the
        // main looper is needed because postFocusRequest only posts the work.
        controller.windowFocusChanged(false)
        ValueHolder(editor, 1).postFocusRequest()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(keyboard.isSoftInputVisible)

        controller.windowFocusChanged(true)
        ValueHolder(editor, 1).postFocusRequest()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(keyboard.isSoftInputVisible)
    }
}
