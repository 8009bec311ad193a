/*
 * Applies each printer reply to the running receipt, choosing a branch by the reply's runtime
 * type. The totals and sales vectors are the caller's own lists, so removing an acknowledged
 * command here changes what the caller still considers pending. Retries and leftover payments are
 * placed at the head of printer.pendingTotals. Receipt, report, date, debiting and department
 * replies are passed to the driver or its reporter, and any other type is ignored.
 */
package unnamed;

import java.util.Vector;

import ro.deversoft.drivers.datecs.gen3.noarch.commands.Command2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.Response2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure.RaportX2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.dailyClosure.RaportZ2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Sale2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.request.sales2018.Total2018;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.dailyClosure.Raport;
import ro.deversoft.drivers.datecs.gen3.noarch.commands.response.informationToHost.ReadingDateResponse;

final class MainResponseHandler extends ResponseHandler {
    private Vector totals;
    private Vector sales;

    MainResponseHandler(PrinterDriver driver, Vector totalsRef, Vector salesRef) {
        super(driver);
        totals = totalsRef;
        sales = salesRef;
    }

    @Override
    final void handleResponse(Response2018 response, ResponseData data, Command2018 command) throws PrinterException {
        System.out.println("response : " + data);
        OpenReceiptResponse res;
        TotalResponse tResp;
        TotalError tErr;
        Total2018 total;
        if (data instanceof OpenReceiptResponse) {
            // A CRC error is checked before the reply is read, so a corrupted frame throws
            // RECOVERY instead of being trusted.
            if (response.isCrcError()) throw new PrinterException(PrinterError.RECOVERY);
            res = (OpenReceiptResponse)data;
            // Only the result "0" counts as opened; any other string aborts the receipt.
            if (!res.result.equals("0")) throw new PrinterException(PrinterError.FISCAL_RECEIPT_COULD_NOT_BE_OPENED);
            printer.prepareOpenedReceipt();
            printer.reporter.translateOpeningFiscalReceipt(res);
            // Double.MAX_VALUE stands for an amount not yet reported. Until a total reply replaces
            // it, the leftover-payment check below cannot pass, since it requires the amount to be
            // at most getMaxAmount.
            printer.remainingAmount = Double.MAX_VALUE;
        } else if (data instanceof TotalResponse) {
            if (response.isCrcError()) throw new PrinterException(PrinterError.RECOVERY);
            tResp = (TotalResponse)data;
            tErr = tResp.error;
            if (tErr != null) {
                printer.reporter.addLog("Err Total " + tErr.errorCode + " (" + tErr.roText + ")");
                // This error is retried with the amount lowered by one cent, but only while
                // increaseCorrections returns true. For example, 10.00 becomes 9.99 and is queued
                // at index 0, and it leaves totals so it is not counted twice.
                if (tErr == TotalError.TIP_PLATA_FARA_REST_SI_SUMA_MAI_MARE) {
                    total = (Total2018)command;
                    if (total.increaseCorrections()) {
                        total.setSumAmount(total.getSumAmount() - 0.01);
                        printer.pendingTotals.add(0, total);
                        totals.remove(total);
                    }
                } else if (tErr == TotalError._111050_PLATA_NEINITIATA) printer.reporter.addLog(tErr.roText);
            } else {
                // An accepted total is no longer pending, and the printer's reported remainder
                // becomes the amount still owed.
                total = (Total2018)command;
                totals.remove(total);
                printer.remainingAmount = tResp.remainingAmount;
                // Once every listed total is accepted but money is still owed within the maximum,
                // a type '0' total for the remainder is queued first. For example, with 5.50 owed,
                // no totals left and a maximum of 1000, Total2018('0', 5.50, defaultDepartment) is
                // queued.
                if ((printer.remainingAmount > 0) && (totals.size() == 0) && (printer.remainingAmount <= printer.getMaxAmount())) {
                    total = new Total2018('0', printer.remainingAmount, printer.defaultDepartment);
                    printer.pendingTotals.add(0, total);
                }
            }
        } else if (data instanceof SaleResponse) {
            if (response.isCrcError()) throw new PrinterException(PrinterError.RECOVERY);
            SaleResponse sResp = (SaleResponse)data;
            // A failed sale stays in the sales vector; only error-free sales are removed.
            if (sResp.error == null) {
                Sale2018 sale = (Sale2018)command;
                sales.remove(sale);
            }
        } else if (data instanceof CloseReceiptResponse) {
            CloseReceiptResponse clResp = (CloseReceiptResponse)data;
            // A CRC error on close is handed to the driver instead of throwing.
            if (response.isCrcError()) {
                printer.handleCrcError();
            } else if (!clResp.success) {
                // A failed close only aborts when the printer is READY and money is still owed.
                // The error count is then set to Integer.MAX_VALUE and SYNTAX_ERROR is thrown; any
                // other failed close passes silently.
                if ((printer.status == PrinterError.READY) && (printer.remainingAmount > 0)) {
                    printer.reporter.addLogFileAndScreen("Inchidere Bon fiscal esuata , valoare neacoperita = " + printer.remainingAmount + ". Cel mai probabil bon eronat! ( Syntax Error )");
                    printer.errorCounter.setErrorCount(Integer.MAX_VALUE);
                    throw new PrinterException(PrinterError.SYNTAX_ERROR);
                }
            } else {
                printer.reporter.translateClosingFiscalReceipt(clResp);
            }
        } else if (data instanceof ReceiptResponse) {
            printer.handleReceiptResponse((ReceiptResponse)data, command);
        } else if (data instanceof ReadingDateResponse) {
            ReadingDateResponse dResp = (ReadingDateResponse)data;
            printer.reporter.translateGetDateRaspuns(dResp);
        } else if (data instanceof Raport) {
            Raport raport = (Raport)data;
            // The command that produced the report decides its handling: an X report is flagged as
            // such, and a Z report sends the printer status back to INITIAL_TESTS.
            if (command instanceof RaportX2018) {
                raport.setX(true);
            } else if (command instanceof RaportZ2018) {
                printer.status = PrinterError.INITIAL_TESTS;
            }
            printer.reporter.translateRaportRaspuns(raport);
        } else if (data instanceof DebitingResponse) {
            printer.reporter.translateDebitingCrediting((DebitingResponse)data);
        } else if (data instanceof DepartmentResponse) {
            printer.reporter.translateDepartmentReport((DepartmentResponse)data);
        }
    }
}
