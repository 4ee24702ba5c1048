/*
 * Reads filter data through named stored procedures: parameters go in as name/value maps, and the
 * inherited criarChamadaProcedure and obterResultado give back rows as column-name maps. Each
 * obter method runs a lookup procedure and then a participation-check procedure, and builds a
 * filter bean from the first row of each. Details and situation come from the lookup, and the
 * active flag comes from the check. The verificar methods run one procedure each and return either
 * the first row's situation or its participation flag. A CPF is sent split into a 9-character base
 * and a 2-character check part, and a CNPJ as number, branch and control.
 */
package br.com.elnoza.web.custodia.service.data.dao.filtro.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoDocumento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacaoEmpresa;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.FiltroImplantacaoUsuario;
import br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean.SituacaoFiltroImplantacao;
import br.com.elnoza.web.custodia.service.business.parametrizacao.filtro.exception.FiltroCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.filtro.IFiltroDAO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * FiltroDAOImpl
 * 
 */

public class FiltroDAOImpl extends SpringJDBCBase implements IFiltroDAO {
    
    /** Atributo PROC_CONSULTAR_EMPRESA_FILTRO. */
    private static final String PROC_CONSULTAR_EMPRESA_FILTRO = "filtro.pSelObterEmpresaFiltro01";

    /** Atributo PROC_VALIDA_EMPRESA_FILTRO. */
    private static final String PROC_VALIDA_EMPRESA_FILTRO = "filtro.pSelValidaCnpjFiltro01";

    /** Atributo PROC_VALIDA_USUARIO_FILTRO. */
    private static final String PROC_VALIDA_USUARIO_FILTRO = "filtro.pSelValidaCpfFiltro01";

    /** Atributo PROC_CONSULTAR_USUARIO_FILTRO. */
    private static final String PROC_CONSULTAR_USUARIO_FILTRO = "filtro.pSelObterUsuarioEmpresaFiltro01";

    /** Atributo PROC_CONSULTAR_SITUACAO_FILTRO. */
    private static final String PROC_CONSULTAR_SITUACAO_FILTRO = "filtro.pSelObterFiltro01";



    /**
     * Obter filtro empresa.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @param excecao the excecao
     * @return the filtro implantacao
     * @return FiltroImplantacao
     */
    @Override
    public FiltroImplantacao obterFiltroEmpresa(Integer codigoFiltro, Empresa pEmpresa, boolean excecao) {
       
        FiltroImplantacaoEmpresa retorno = null;
        
        // excecao is sent as 0 for false and 1 for true, and the company is identified here only
        // by its code.
        SqlParameterSource entrada1 = new MapSqlParameterSource()
                .addValue("cFiltrImpltFuncl", codigoFiltro)
                .addValue("cIndcdConfgFiltrExcec", (!excecao) ? 0 : 1)
                .addValue("cEmprWebCtdia", pEmpresa.getCodigo());
        
        // The check procedure gets the filter code and the three CNPJ parts, but not the excecao
        // flag.
        SqlParameterSource entrada2 = new MapSqlParameterSource()
                .addValue("cFiltrImpltFuncl", codigoFiltro)
                .addValue("Cnpj", pEmpresa.getCnpj().getNumero())
                .addValue("FilialCnpj", pEmpresa.getCnpj().getFilial())
                .addValue("ctrlCnpj", pEmpresa.getCnpj().getControle());
        
        List<Map<String, Object>> linhasResult1 = obterResultado(criarChamadaProcedure(PROC_CONSULTAR_EMPRESA_FILTRO)
                .execute(entrada1));
        
        // Both procedures run before any row is examined, so the check call is made even when the
        // lookup then finds nothing.
        List<Map<String, Object>> linhasResult2 = obterResultado(criarChamadaProcedure(PROC_VALIDA_EMPRESA_FILTRO)
                .execute(entrada2));
        
        if (linhasResult1.isEmpty()) {
            // FiltroCustodiaServiceException is thrown here without a throws clause, so it is
            // unchecked and passes through the service layer unchanged.
            throw new FiltroCustodiaServiceException("Filtro ["+codigoFiltro+"] não cadastrado para Empresa: ["+pEmpresa
                    .getCodigo()+"]");
        }
        
        // Only the first row is used, and any further rows are ignored.
        Map<String, Object> linha = linhasResult1.get(0);
        // Only the lookup result is tested for emptiness, so an empty check result makes this
        // get(0) throw IndexOutOfBoundsException.
        Map<String, Object> linhaAtivo = linhasResult2.get(0);
        retorno = new FiltroImplantacaoEmpresa();
        Empresa empresa = new Empresa();

        // The returned company is a new object built from the row, and these casts require the
        // procedure to return Integer and String for these columns.
        empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
        empresa.setRazaoSocial((String) linha.get("iRzScial"));
        // The CNPJ parts arrive as BigDecimal and are narrowed with intValue, which drops any
        // fraction and keeps only the low 32 bits of values outside int range.
        Cnpj cnpj = new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(), ((BigDecimal) linha.get("cFlialCpfCnpj"))
                .intValue(), ((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
        empresa.setCnpj(cnpj);
        retorno.setEmpresa(empresa);
        retorno.setDataVigenciaLimite((Date) linha.get("dInicVgciaFiltrImplt"));
        // equals is called on the column value, so a null participaFiltro throws
        // NullPointerException, and any value other than "S" gives false.
        retorno.setAtivo(linhaAtivo.get("participaFiltro").equals("S"));
        // Only the first character of the situation code reaches getSituacaoFiltro, and an empty
        // string would make charAt(0) throw StringIndexOutOfBoundsException.
        retorno.setSituacao(SituacaoFiltroImplantacao.getSituacaoFiltro(((String) linha.get("cIndcdSitFiltrImplt"))
                .charAt(0)));
        
        return retorno;
    }

    /**
     * Obter filtro usuario.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @param excecao the excecao
     * @return the filtro implantacao
     * @return FiltroImplantacao
     */
    @Override
    public FiltroImplantacao obterFiltroUsuario(Integer codigoFiltro, Usuario pUsuario, boolean excecao) {
       
        FiltroImplantacaoUsuario retorno = null;
        
        // The substrings need a document number of at least 11 characters; for example
        // "12345678909" gives Cpf "123456789" and ctrlCpf "09". The service's obterFiltroUsuario
        // checks for exactly 11 before calling this.
        SqlParameterSource entrada1 = new MapSqlParameterSource()
                .addValue("cFiltrImpltFuncl", codigoFiltro)
                .addValue("cIndcdConfgFiltrExcec", (!excecao) ? 0 : 1)
                .addValue("Cpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(0,9))
                .addValue("ctrlCpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(9,11));
        
        // The user check sends both the CNPJ of the user's company and the user's CPF parts.
        SqlParameterSource entrada2 = new MapSqlParameterSource()
                .addValue("cFiltrImpltFuncl", codigoFiltro)
                .addValue("Cnpj", pUsuario.getEmpresa().getCnpj().getNumero())
                .addValue("FilialCnpj", pUsuario.getEmpresa().getCnpj().getFilial())
                .addValue("ctrlCnpj", pUsuario.getEmpresa().getCnpj().getControle())
                .addValue("Cpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(0,9))
                .addValue("ctrlCpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(9,11));
        
        List<Map<String, Object>> linhasResult1 = obterResultado(criarChamadaProcedure(PROC_CONSULTAR_USUARIO_FILTRO)
                .execute(entrada1));
        
        // As with companies, both procedures run before the lookup result is checked for rows.
        List<Map<String, Object>> linhasResult2 = obterResultado(criarChamadaProcedure(PROC_VALIDA_USUARIO_FILTRO)
                .execute(entrada2));
        
        
        if (linhasResult1.isEmpty()) {
            // No row is available here, so the message uses the number of the pUsuario passed in.
            throw new FiltroCustodiaServiceException("Filtro ["+codigoFiltro+"] não cadastrado para Usuario: ["+pUsuario
                    .getNumero()+"]");
        }
        
        Map<String, Object> linha = linhasResult1.get(0);
        // An empty check result makes this get(0) throw IndexOutOfBoundsException, because only
        // the lookup list was tested.
        Map<String, Object> linhaAtivo = linhasResult2.get(0);
        
        retorno = new FiltroImplantacaoUsuario();
        Usuario usuario = new Usuario();
        ChaveAcessoUsuario chaveAcesso = new ChaveAcessoUsuario();
        Documento documento = new Documento();
        Empresa empresa = new Empresa();
        usuario.setEmpresa(empresa);
        usuario.setChaveAcesso(chaveAcesso);
        // The user number is cast to Integer, so the procedure must return that column as an
        // Integer.
        usuario.setNumero((Integer) linha.get("nUsuarWebCtdia"));
        documento.setTipoDocumento(TipoDocumento.CPF);
        // The number is rebuilt with the base padded to 9 digits and the check digits padded to 2,
        // e.g. 12345678 and 9 give "01234567809".
        documento.setNumero(String.format("%09d%02d", ((BigDecimal) linha.get("cCpfCnpj")).toBigInteger(),
                ((BigDecimal) linha.get("cCtrlCpfCnpj")).toBigInteger()));
        chaveAcesso.setDocumento(documento);
        retorno.setUsuario(usuario);
        Cnpj cnpj = new Cnpj(((BigDecimal) linha.get("cCpfCnpj")).intValue(), ((BigDecimal) linha.get("cFlialCpfCnpj"))
                .intValue(), ((BigDecimal) linha.get("cCtrlCpfCnpj")).intValue());
        empresa.setCnpj(cnpj);
        retorno.setDataVigenciaLimite((Date) linha.get("dInicVgciaFiltrImplt"));
        // The active flag is true only when participaFiltro is exactly "S".
        retorno.setAtivo(linhaAtivo.get("participaFiltro").equals("S"));
        retorno.setSituacao(SituacaoFiltroImplantacao.getSituacaoFiltro(((String) linha.get("cIndcdSitFiltrImplt"))
                .charAt(0)));
        
        return retorno;
    }

    /**
     * Verificar situacao filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @return the situacao filtro implantacao
     * @return SituacaoFiltroImplantacao
     */
    @Override
    public SituacaoFiltroImplantacao verificarSituacaoFiltro(int codigoFiltro) {
        
        // Only the filter code is sent, and neither a company nor a user is involved.
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cFiltrImpltFuncl", codigoFiltro);
        List<Map<String, Object>> linhasResult = obterResultado(criarChamadaProcedure(PROC_CONSULTAR_SITUACAO_FILTRO)
                .execute(entrada));
        
        if (linhasResult.isEmpty()) {
            
            // An empty result means the code is not registered, and the unchecked exception
            // propagates to the caller.
            throw new FiltroCustodiaServiceException("Filtro não cadastrado.");
        }
        
        Map<String, Object> linha = linhasResult.get(0);
        
        // As in the obter methods, the first character of the first row's code selects the
        // situation.
        return SituacaoFiltroImplantacao.getSituacaoFiltro(((String) linha.get("cIndcdSitFiltrImplt")).charAt(0));
    }

    /**
     * Verificar empresa filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pEmpresa the empresa
     * @return boolean
     */
    @Override
    public boolean verificarEmpresaFiltro(int codigoFiltro, Empresa pEmpresa) {
        
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cFiltrImpltFuncl", codigoFiltro).addValue(
                "Cnpj", pEmpresa.getCnpj().getNumero()).addValue("FilialCnpj", pEmpresa.getCnpj().getFilial())
                .addValue("ctrlCnpj", pEmpresa.getCnpj().getControle());
        
        // This reuses the company check procedure that obterFiltroEmpresa calls, with the same
        // four parameters.
        List<Map<String, Object>> linhasResult = obterResultado(criarChamadaProcedure(PROC_VALIDA_EMPRESA_FILTRO)
                .execute(entrada));
        // This method has no empty check, so a procedure returning no rows makes get(0) throw
        // IndexOutOfBoundsException.
        Map<String, Object> linha = linhasResult.get(0);
        
        // It returns true only for "S"; for example "N" gives false, and a null column throws
        // NullPointerException.
        return linha.get("participaFiltro").equals("S");
    }

    /**
     * Verificar usuario filtro.
     *
     * @param codigoFiltro the codigo filtro
     * @param pUsuario the usuario
     * @return boolean
     */
    @Override
    public boolean verificarUsuarioFiltro(int codigoFiltro, Usuario pUsuario) {
        
        // No length check precedes these substrings on this path, so a number shorter than 11
        // characters throws StringIndexOutOfBoundsException.
        SqlParameterSource entrada = new MapSqlParameterSource()
               .addValue("cFiltrImpltFuncl", codigoFiltro)
               .addValue("Cnpj", pUsuario.getEmpresa().getCnpj().getNumero())
               .addValue("FilialCnpj", pUsuario.getEmpresa().getCnpj().getFilial())
               .addValue("ctrlCnpj", pUsuario.getEmpresa().getCnpj().getControle())
               .addValue("Cpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(0,9))
               .addValue("ctrlCpf", pUsuario.getChaveAcesso().getDocumento().getNumero().substring(9,11));
        
        List<Map<String, Object>> linhasResult = obterResultado(criarChamadaProcedure(PROC_VALIDA_USUARIO_FILTRO)
                .execute(entrada));
        // The first row is read without a check, so an empty result throws
        // IndexOutOfBoundsException.
        Map<String, Object> linha = linhasResult.get(0);
        
        // The result is the same participation test used for the active flag in
        // obterFiltroUsuario.
        return linha.get("participaFiltro").equals("S");
    }
    
}
