package com.quarolia.zsxc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every view binding of the app (classes of its own sources in target/classes that implement ViewBinding)
 * inflates its layout on an activity with the app theme: no missing id, no view of another type, no missing
 * resource, and no field left null. A binding with only bind(View) is fed its layout by name
 * (PayToolbarLayoutBinding -> pay_toolbar_layout); one the app builds by constructor is skipped.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(activity.packageManager.getApplicationInfo(activity.packageName, 0).theme)
        controller.setup()
        val inflater = LayoutInflater.from(activity)
        val classes = File("target/classes")
        val bindings = classes.walk().filter { it.name.endsWith(".class") && '$' !in it.name }
            .map { it.relativeTo(classes).path.removeSuffix(".class") }
            .filter { p -> File("src/main/java/$p.java").exists() || File("src/main/java/$p.kt").exists() }
            .map { Class.forName(it.replace('/', '.'), false, javaClass.classLoader) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            .sortedBy { it.name }.toList()
        val failures = mutableListOf<String>()
        val skipped = mutableListOf<String>()
        for (cls in bindings) {
            val statics = cls.declaredMethods.filter { Modifier.isStatic(it.modifiers) }
            val inflate3 = statics.find { it.name == "inflate" && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) }
            val inflate2 = statics.find { it.name == "inflate" && it.parameterTypes.contentEquals(
                arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            val inflate1 = statics.find { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            val bind = statics.find { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            val layout = activity.resources.getIdentifier(
                cls.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase(),
                "layout", activity.packageName)
            try {
                val binding = when {
                    inflate3 != null -> inflate3.invoke(null, inflater, FrameLayout(activity), false)
                    inflate2 != null -> inflate2.invoke(null, inflater, mergeParent(cls, activity))
                    inflate1 != null -> inflate1.invoke(null, inflater)
                    bind != null && layout != 0 -> bind.invoke(null,
                        if (isMerge(layout)) inflater.inflate(layout, mergeParent(cls, activity), true) else inflater.inflate(layout, null))
                    else -> { skipped += cls.name; continue }
                } as ViewBinding
                checkNotNull(binding.root) { "root is null" }
                val unset = cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
                    .filter { it.isAccessible = true; it.get(binding) == null }.map { it.name }
                if (unset.isNotEmpty()) failures += "${cls.name}: fields left null: $unset"
            } catch (e: Throwable) {
                val cause = if (e is InvocationTargetException) e.targetException else e
                failures += "${cls.name}: ${cause.javaClass.simpleName}: ${cause.message}"
            }
        }
        println("BindingsInflateTest: ${bindings.size} bindings, ${failures.size} failed, skipped (built by constructor): $skipped")
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    /** A <merge> layout goes into a parent of the type the binding casts its root to (the custom view that inflates it). */
    private fun mergeParent(cls: Class<*>, activity: AppCompatActivity): ViewGroup {
        val type = cls.declaredConstructors.first().parameterTypes.first()
        return if (ViewGroup::class.java.isAssignableFrom(type) && !Modifier.isAbstract(type.modifiers))
            type.getConstructor(android.content.Context::class.java, android.util.AttributeSet::class.java)
                .newInstance(activity, Robolectric.buildAttributeSet().build()) as ViewGroup else FrameLayout(activity)
    }

    private fun isMerge(layout: Int) = org.robolectric.RuntimeEnvironment.getApplication().resources.getLayout(layout).use { p ->
        while (p.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
        p.name == "merge"
    }
}
