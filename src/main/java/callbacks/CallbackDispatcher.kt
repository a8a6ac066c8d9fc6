package callbacks

import app.options.DorlaVoFragmentView
import dorlavo.DorlaVoItem
import notifybefore.NotifyBeforeOption

/**
 * Row click of the notify-before sheet (kind 5, target the sheet): the choice goes on the
 * notify-before stream that the open reminder screen collects, and the sheet closes.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : (DorlaVoItem) -> Unit {
    override fun invoke(item: DorlaVoItem) {
        val sheet = target as DorlaVoFragmentView
        sheet.presenter.appComponents.notificationTimeStream.tryEmit(NotifyBeforeOption(item.offset, item.label))
        sheet.dismiss()
    }
}
