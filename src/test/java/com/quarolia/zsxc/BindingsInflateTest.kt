/*
 * Finds binding classes by walking compiled class files and keeping those with a matching source
 * under src/main/java. It tries each class's static factories in turn, falling back to bind on a
 * layout found by name. Failures are collected rather than thrown, so one run reports every broken
 * binding, layout and watermark view in the final assertion. inflateStubs, mergeParent and isMerge
 * serve both the binding loop and the plain-layout loop. All paths are relative, so the test must
 * run from the module root, where target/classes, src and build/excluded.txt sit.
 */
package com.quarolia.zsxc

import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.watermark.callbacks.WatermarkViewFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import watermark.WatermarkInfo
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view binding of the app (its own classes in target/classes implementing ViewBinding) inflates its layout
 * on an activity with the app theme: no missing id, no view of another type, no missing resource, no field left
 * null; ViewStubs are inflated too. A binding with only bind(View) gets its layout by name; those the app builds
 * by constructor are skipped here, but every layout of res/ (bar those only excluded sources use) and every
 * watermark view (bindings built by hand) must inflate as well.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // The theme must be in place before setup creates the window; layouts that use theme
        // attributes would otherwise resolve against the default theme.
        activity.setTheme(activity.packageManager.getApplicationInfo(activity.packageName, 0).theme)
        controller.setup()
        val inflater = LayoutInflater.from(activity)
        val classes = File("target/classes")
        // Drops nested and lambda classes (names with $) and keeps only classes with a .java or
        // .kt file of the same path under src/main/java. Class.forName with false loads without
        // running static initialisers.
        val bindings = classes.walk().filter { it.name.endsWith(".class") && '$' !in it.name }
            .map { it.relativeTo(classes).path.removeSuffix(".class") }
            .filter { File("src/main/java/$it.java").exists() || File("src/main/java/$it.kt").exists() }
            .map { Class.forName(it.replace('/', '.'), false, javaClass.classLoader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }.sortedBy { it.name }.toList()
        val failures = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        fun fail(what: String, e: Throwable) {
            // Reflection wraps the binding's own exception in InvocationTargetException;
            // unwrapping it reports the real cause and its message.
            val c = (e as? InvocationTargetException)?.targetException ?: e
            failures += "$what: ${c.javaClass.simpleName}: ${c.message} ${c.cause?.message ?: ""}"
        }
        for (cls in bindings) try {
            // Matches a static method by name and exact parameter list; contentEquals compares the
            // two arrays element by element.
            fun static(name: String, vararg types: Class<*>?) = cls.declaredMethods.find {
                Modifier.isStatic(it.modifiers) && it.name == name && it.parameterTypes.contentEquals(types) }
            // Derives the layout name from the class name. For example, ActivityAboutBinding
            // becomes ActivityAbout and then activity_about. The lookbehind (?<=.) keeps the first
            // capital from getting a leading underscore. getIdentifier gives 0 when no layout has
            // that name.
            val layout = activity.resources.getIdentifier(cls.simpleName.removeSuffix("Binding")
                .replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase(), "layout", activity.packageName)
            // Tries the factories in order: the three-argument inflate with a throwaway
            // FrameLayout and no attach, then the two-argument inflate into a parent from
            // mergeParent, then the one-argument inflate, then bind. A class with none of them, or
            // with only bind and no layout of the derived name, is recorded as skipped and the
            // loop continues.
            val binding = (static("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    ?.invoke(null, inflater, FrameLayout(activity), false)
                ?: static("inflate", LayoutInflater::class.java, ViewGroup::class.java)?.invoke(null, inflater, mergeParent(cls, activity))
                ?: static("inflate", LayoutInflater::class.java)?.invoke(null, inflater)
                ?: static("bind", View::class.java)?.takeIf { layout != 0 }?.invoke(null,
                    if (isMerge(layout)) inflater.inflate(layout, mergeParent(cls, activity), true) else inflater.inflate(layout, null))
                ?: run { skipped += cls.simpleName; null }) as ViewBinding? ?: continue
            // A non-static field still null after construction means the binding did not find a
            // view it declares; isAccessible is set because these fields may be private.
            val unset = cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                .filter { it.isAccessible = true; it.get(binding) == null }.map { it.name }
            if (unset.isNotEmpty()) failures += "${cls.name}: fields left null: $unset"
            inflateStubs(binding.root)
        } catch (e: Throwable) { fail(cls.name, e) }
        val excluded = File("build/excluded.txt").readLines().toSet()
        // used(true) collects names written as layout.<name> in the sources listed in
        // excluded.txt, and used(false) collects those in every other source. A layout referenced
        // only by listed sources is left out of the loop below.
        fun used(out: Boolean) = File("src/main/java").walk().filter { it.isFile && (it.relativeTo(File("src/main/java")).path in excluded) == out }
            .flatMap { Regex("layout\\.(\\w+)").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSet()
        val outOnly = used(true) - used(false)
        // Inflates every layout file into a FrameLayout, attaching only merge layouts, which
        // cannot be inflated otherwise; !! throws if the directory is missing.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.filter { it !in outOnly }.sorted()) try {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            inflateStubs(inflater.inflate(id, FrameLayout(activity), isMerge(id)))
        } catch (e: Throwable) { fail("layout $name", e) }
        // One watermark view per type value from 0 to 13, each with an empty item list; each
        // failing type is reported on its own.
        for (type in 0..13) try {
            WatermarkViewFactory.createWatermarkView(activity, WatermarkInfo(type, emptyList()))
        } catch (e: Throwable) { fail("watermark view type $type", e) }
        println("BindingsInflateTest: ${bindings.size} bindings, skipped (built by constructor): $skipped")
        assertTrue("${failures.size} failures:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Replaces each ViewStub by its inflated layout and walks into the result, so stubs inside
     * stubbed layouts are reached too. A stub that fails to inflate throws to the caller's catch.
     */
    private fun inflateStubs(view: View) {
        if (view is ViewStub) inflateStubs(view.inflate())
        else if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) }.forEach { inflateStubs(it) }
    }

    /** A <merge> layout goes into a parent of the type the binding casts its root to (the custom view inflating it). */
    private fun mergeParent(cls: Class<*>, activity: AppCompatActivity): ViewGroup {
        // Takes the first constructor's first parameter as the root type. A concrete ViewGroup
        // type is built through its (Context, AttributeSet) constructor with an empty attribute
        // set; otherwise a FrameLayout is used. A constructor with no parameters throws here and
        // is caught as a failure.
        val type = cls.declaredConstructors.first().parameterTypes.first()
        return if (ViewGroup::class.java.isAssignableFrom(type) && !Modifier.isAbstract(type.modifiers))
            type.getConstructor(android.content.Context::class.java, AttributeSet::class.java)
                .newInstance(activity, Robolectric.buildAttributeSet().build()) as ViewGroup else FrameLayout(activity)
    }

    /**
     * Reads the layout XML up to its first start tag and reports whether that tag is merge; use
     * closes the parser afterwards.
     */
    private fun isMerge(layout: Int) = org.robolectric.RuntimeEnvironment.getApplication().resources.getLayout(layout).use { p ->
        while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
        p.name == "merge"
    }
}
