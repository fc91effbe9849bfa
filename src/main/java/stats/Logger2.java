package stats;

/** The app log, app.subscribe.ui.Logger2, under the name this package uses. */
public class Logger2 extends app.subscribe.ui.Logger2 {
}
