/*
 * Gives empty bodies for each OnCustomerfileStepListener callback it overrides, covering hold,
 * picture, deny, upload start, progress, finish and error, extension and antivirus errors, file
 * selection, cancel and orientation events. A subclass then overrides only the steps it reacts to.
 * The class is abstract, so it is never created directly, and any interface members not overridden
 * here are left for the subclass. Progress and orientation values are ignored.
 */
package com.zennotor.vcc.shared.business.file

import com.zennotor.vcc.business.customerfile.OnCustomerfileStepListener

abstract class SimpleFileDownloadStepListener : OnCustomerfileStepListener {
    override fun onCustomerfileHoldEvent(holdNow: Boolean)                {
    }

    override fun onCustomerfileTakePicture()                      {
    }

    override fun onCustomerfileDeny()                             {
    }

    override fun onCustomerfileErrorUploading()                   {
    }

    override fun onCustomerfileFinishUploading()                  {
    }

    override fun onCustomerfileUploadStarting()                   {
    }

    override fun onCustomerfileUploadingProgress(uploadingProgress: Int) {
    }

    override fun onCustomerfileExtensionError()                   {
    }

    override fun onCustomerfileAntivirusCancelUploading()         {
    }

    override fun onCustomerfileSelectFile()                       {
    }

    override fun onCustomerfileChooseLocalFile()                  {
    }

    override fun onCustomerfileFileToSendSelected()               {
    }

    override fun onCustomerfileCancelUploading()                  {
    }

    override fun onCustomerfileOrientationChanged(sensorScreenOrientation: Int) {
    }
}
