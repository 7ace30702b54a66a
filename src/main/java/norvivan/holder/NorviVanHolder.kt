package norvivan.holder

import norvivan.CardCvvPanOperative

/**
 * Holds at most one operative. sendCvv and sendPan are dropped without effect while none is set or
 * after clear().
 */
class NorviVanHolder {
  private var operative: CardCvvPanOperative? = null

  fun setOperative(operative: CardCvvPanOperative) {
    this.operative = operative
  }

  fun clear() {
    operative = null
  }

  fun getOperative(): CardCvvPanOperative? = operative

  fun sendCvv(cvv: String) {
    operative?.cvv = cvv
  }

  fun sendPan(pan: String) {
    operative?.pan = pan
  }
}
