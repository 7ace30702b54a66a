/*
 * A list item with an Any payload that adds no members of its own.
 */
package app.views

import app.adapter2.ListItem

class ViewContainer : ListItem<Any>() {

}
