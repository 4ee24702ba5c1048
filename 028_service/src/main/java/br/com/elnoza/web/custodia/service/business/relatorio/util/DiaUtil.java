/*
 * Finds business days for report dates. obterDataUtil steps a date one day at a time in a chosen
 * direction, asking the holiday service about each candidate day and skipping weekends. It drops
 * international holidays through removerFeriadoInternacional before it checks. diasUteis counts
 * the Monday-to-Friday days between two dates and does not consult holidays.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.util;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.business.relatorio.RelatorioFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public final class DiaUtil {

    private DiaUtil() {
        super();
    }

    /**
     * Desloca a data no sentido informado (-1 ou 1) ate encontrar um dia util,
     * ignorando feriados internacionais.
     */
    public static Date obterDataUtil(Date data, int diaAnteriorPosterior) {

        final Calendar cal = Calendar.getInstance();
        cal.setTime(data);
        boolean dataRecalculada = false;

        // Holidays are read again on every pass, so a weekday reached after a weekend jump is
        // still checked. The loop ends only on a weekday that has no holiday left after filtering.
        do {
            List<Feriado> listaFeriado = RelatorioFactory.getFeriadoService().obterDataFeriado(cal.getTime());

            listaFeriado = removerFeriadoInternacional(listaFeriado);

            if (!listaFeriado.isEmpty()) {
                for (Feriado feriadoInicio : listaFeriado) {
                    // A national or São Paulo holiday moves the date one step in the chosen
                    // direction, and the loop then checks the new date.
                    if (feriadoInicio.getIdLocal().intValue() == ConstantesRelatorio.FERIADO_NACIONAL || feriadoInicio.getIdLocal().intValue() == ConstantesRelatorio.FERIADO_SAO_PAULO) {

                        cal.add(Calendar.DATE, diaAnteriorPosterior);
                        break;
                    }
                }
            } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {

                if (ConstantesRelatorio.DIA_ANTERIOR == diaAnteriorPosterior) {
                    // From Sunday, going back adds -2 and lands on Friday, while going forward
                    // adds 1 and lands on Monday.
                    cal.add(Calendar.DATE, diaAnteriorPosterior - 1);
                } else {
                    cal.add(Calendar.DATE, diaAnteriorPosterior);
                }
            } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {

                if (ConstantesRelatorio.DIA_POSTERIOR == diaAnteriorPosterior) {
                    // From Saturday, going forward adds 2 and lands on Monday, while going back
                    // adds -1 and lands on Friday.
                    cal.add(Calendar.DATE, diaAnteriorPosterior + 1);
                } else {
                    cal.add(Calendar.DATE, diaAnteriorPosterior);
                }
            } else {
                dataRecalculada = true;
            }

        } while (!dataRecalculada);

        return cal.getTime();
    }

    /**
     * Returns a new list with every entry except international holidays and leaves the input list
     * as it was.
     */
    private static List<Feriado> removerFeriadoInternacional(List<Feriado> listaFeriado) {

        List<Feriado> rListInternacional = new ArrayList<Feriado>();

        for (Feriado feriado : listaFeriado) {
            if (feriado.getIdLocal().intValue() != ConstantesRelatorio.FERIADO_INTERNACIONAL) {
                rListInternacional.add(feriado);
            }
        }

        return rListInternacional;
    }
    
    /**
     * Conta os dias de segunda a sexta entre as duas datas, inclusive.
     */
    public static int diasUteis(Date dt1, Date dt2) {
    	
    	long tempo1 = dt1.getTime();
        long tempo2 = dt2.getTime();

        long difTempo = tempo2 - tempo1;

        // Milliseconds per day, 86,400,000, which fits in an int. For example, Monday 09:00 to
        // Friday 09:00 is 4 days; adding the hour and dividing still gives 4, and the +1 makes 5
        // days counted inclusively. If dt2 is two or more days before dt1, the day count is zero
        // or less and the method returns 0.
        int dia = 1000 * 60 * 60 * 24;

        // uma hora a mais compensa a mudanca de horario de verao
        int totalDays = (int) ((difTempo + 1000 * 60 * 60) / dia) + 1;

        int dataUtil = 0;

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dt1);

        // Starts at dt1 and moves forward one day per iteration, counting only days that are not
        // Saturday or Sunday.
        for (int i = 0; i < totalDays; ++i) {

            if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                   ++dataUtil;
            }

            calendar.add(Calendar.DATE, 1);
        }

        return dataUtil;    	
    }
}
