/*
 * Unbounded thread-safe FIFO of tasks, a plain ConcurrentLinkedQueue subclass.
 */
package app.scheduler

import java.util.concurrent.ConcurrentLinkedQueue

class TaskList : ConcurrentLinkedQueue<Task>()
