// Stand-in for the Facebook app-events logger's flush setting (renamed into this package); only its type is used.
package logging;

public final class LogConfig {
}
