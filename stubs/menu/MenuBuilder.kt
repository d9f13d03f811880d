// appcompat's MenuBuilder under the name ActionDelegate imports; the class is the served one.
package menu

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
