/*
 * Deletes the given templates on the IO dispatcher, then runs a TemplatesIoTask there, and only
 * then reloads the fragment's templates.
 */
package app.watermark.callbacks

import com.quarolia.zsxc.watermark.CustomTemplatesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.watermark.entity.CustomTemplate

class LoadTemplatesCoroutine(
	private val fragment: CustomTemplatesFragment,
	private val templates: List<CustomTemplate>,
	
	) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		withContext(Dispatchers.IO) {
			fragment.templateDao().deleteTemplates(templates)
		}
		withContext(Dispatchers.IO, TemplatesIoTask(fragment))
		// Runs only after both IO steps finish, because each withContext suspends until its block
		// completes.
		CustomTemplatesFragment.reloadTemplates(fragment)
		return Unit
	}
}
