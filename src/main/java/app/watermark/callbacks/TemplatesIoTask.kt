package app.watermark.callbacks

import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import kotlinx.coroutines.CoroutineScope

/** Reads every custom template from the database into the fragment; runs on the IO dispatcher. */
class TemplatesIoTask(private val fragment: CustomTemplatesFragment) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		fragment.templates = fragment.templateDao().getAllTemplates()
	}
}
