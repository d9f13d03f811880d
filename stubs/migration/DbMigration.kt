// Room's Migration under the name ActionDelegate (addMigrations) imports; the class is the served one.
package migration

typealias DbMigration = androidx.room.migration.Migration
