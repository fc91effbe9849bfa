package app.scheduler

import ea.r_2

/**
 * Declares no members of its own; only fixes the element type to Task.
 */
class TaskList : r_2<Task>()
