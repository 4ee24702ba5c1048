/*
 * Stand-in for the fund back-office web service port MovimentoPort: answered in-process from the
 * in-memory back-office (BackOffice).
 */
package webservices.cot.totvs.movimento;

import java.util.Map;

import webservices.cot.totvs.BackOfficePorts;
import webservices.cot.totvs.StandInPort;

public class MovimentoPortImpl extends StandInPort implements MovimentoPort {

    public IncluirMovimentoResponse incluirMovimento(IncluirMovimentoRequest request) {
        IncluirMovimentoResponse response = new IncluirMovimentoResponse();
        Map<String, Object> movimento = BackOfficePorts.lerMovimento(request.getMovimentoIncluir(), request.getMessageControl());
        String erro = BackOfficePorts.validarMovimento(movimento);
        if (erro != null) {
            response.setResponseMessages(mensagem(erro.substring(0, 10), erro.substring(11)));
            return response;
        }
        movimento.put("cdStatus", "A".equals(movimento.get("cdPadraoMov")) ? "A" : "D");
        BackOfficePorts.completarMovimento(movimento);
        response.setIdNotaGerada(backOffice().incluirMovimento(movimento));
        response.setResponseMessages(mensagem(SUCESSO, "Movimento incluido."));
        return response;
    }

    public ExcluirMovimentoResponse excluirMovimento(ExcluirMovimentoRequest request) {
        ExcluirMovimentoResponse response = new ExcluirMovimentoResponse();
        boolean excluido = backOffice().excluirMovimento(request.getMovimentoExcluir().getIdNota());
        response.setResponseMessages(excluido ? mensagem(SUCESSO, "Movimento excluido.") : mensagem(NENHUM_REGISTRO, "Movimento nao encontrado."));
        return response;
    }
}
