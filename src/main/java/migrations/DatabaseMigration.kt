/*
 * An open base class holding a migration's start and end versions.
 */
package migrations

open class DatabaseMigration(val startVersion: Int, val endVersion: Int)
