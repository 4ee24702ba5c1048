/*
 * Loads companies, funds, distributors, operators and quota holders from five stored procedures
 * and turns each result row into the matching business bean. Every method takes the same path:
 * bind one named input value taken from the optional filter bean (null when no bean is given), run
 * the procedure via the inherited criarChamadaProcedure, read its rows via the inherited
 * obterResultado, throw RoboSincronizacaoDAOException when no row comes back, and otherwise build
 * one bean per row. The class itself holds only the procedure name constants, so the methods do
 * not depend on each other or on call order.
 */
package br.com.elnoza.web.custodia.service.data.dao.robosincronizacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cnpj;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Cpf;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoDAOException;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacao.IRoboSincronizacaoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

/**
 * The Class RoboSincronizacaoDAOImpl.
 */
public class RoboSincronizacaoDAOImpl extends SpringJDBCBase implements IRoboSincronizacaoDAO {

    /**
     * Schema-qualified procedure names, one per method, passed to criarChamadaProcedure.
     */
    private static final String PROC_SINCRONIZACAO_EMPRESAS = "orquestrador.pMltCargaEmpresa01";
    private static final String PROC_SINCRONIZACAO_FUNDOS = "orquestrador.pMltCargaFundos01";
    private static final String PROC_SINCRONIZACAO_DISTRIBUIDORES = "orquestrador.pmltCargaDistribuidor01";
    private static final String PROC_SINCRONIZACAO_OPERADORES = "orquestrador.pmltCargaOperador01";
    private static final String PROC_SINCRONIZACAO_COTISTAS = "orquestrador.pmltCargaCotistas01";

    /** {@inheritDoc} */
    @Override
    public List<Empresa> sincronizarEmpresas(Empresa pEmpresa) throws RoboSincronizacaoDAOException {
        List<Empresa> retorno = new ArrayList<>();
        // When pEmpresa is non-null its getCnpj() must also be non-null, or a NullPointerException
        // is raised before the procedure runs; a null pEmpresa binds null under the key cpfCNPJ.
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cpfCNPJ", (pEmpresa != null) ? pEmpresa.getCnpj().getCnpjSemFormatacao() : null);
        List<Map<String, Object>> linhas = super.obterResultado(
            super.criarChamadaProcedure(PROC_SINCRONIZACAO_EMPRESAS).execute(entrada));

        // An empty result is reported as an exception, not as an empty list, so callers must treat
        // this exception as the "nothing to synchronize" case; the message starts with a CRLF.
        if (linhas.isEmpty()) {
            throw new RoboSincronizacaoDAOException("\r\nNão há Empresas para sincronização.");
        }

        for (Map<String, Object> linha : linhas) {
            Empresa empresa = new Empresa();
            // The ACAO column lands in a different field per type: nomeFantasia here and for
            // distributors, observacao for funds, the distributor's nomeFantasia for operators and
            // pessoaExposta for quota holders.
            empresa.setNomeFantasia((String) linha.get("ACAO"));
            // Each cast expects the exact Java type the JDBC driver returns for that column; any
            // other numeric type raises ClassCastException.
            empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
            empresa.setRazaoSocial((String) linha.get("iRzScial"));
            // The CNPJ comes as three numeric columns: number, branch (filial) and control. Number
            // and control must be non-null, and intValue drops any fraction and keeps only the low
            // 32 bits of values outside int range.
            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
            BigDecimal filialCnpj = (BigDecimal) linha.get("cFlialCpfCnpj");
            BigDecimal controleCnpj = (BigDecimal) linha.get("cCtrlCpfCnpj");

            // A null branch becomes zero, since "0000" parses to 0; e.g. number 12345678, branch
            // null, control 90 gives Cnpj(12345678, 0, 90).
            if (filialCnpj == null) {
                filialCnpj = new BigDecimal("0000");
            }

            empresa.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
            retorno.add(empresa);
        }

        // Beans appear in the same order as the procedure's rows.
        return retorno;
    }

    /** {@inheritDoc} */
    @Override
    public List<Fundo> sincronizarFundos(Fundo pFundo) throws RoboSincronizacaoDAOException {
        List<Fundo> retorno = new ArrayList<>();
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cFundoInvesSistExter",
            (pFundo != null) ? pFundo.getIdFundoExterno() : null);
        List<Map<String, Object>> linhas = super.obterResultado(
            super.criarChamadaProcedure(PROC_SINCRONIZACAO_FUNDOS).execute(entrada));

        if (linhas.isEmpty()) {
            throw new RoboSincronizacaoDAOException("\r\nNão há fundos para sincronização.");
        }

        for (Map<String, Object> linha : linhas) {
            Fundo fundo = new Fundo();
            // Each fund gets a new Empresa and ModuloComplementar attached first; the Empresa
            // carries only its codigo and the module only its numero.
            Empresa empresa = new Empresa();
            ModuloComplementar modulo = new ModuloComplementar();
            fundo.setEmpresa(empresa);
            fundo.setModuloComplementar(modulo);
            fundo.setObservacao((String) linha.get("ACAO"));
            fundo.setIdFundo((Integer) linha.get("cFundoInvesWebCtdia"));
            fundo.setIdFundoExterno((String) linha.get("cFundoInvesSistExter"));
            // Status is active only when the column is "A" or "a"; any other value gives false,
            // and a null column raises NullPointerException from toString.
            fundo.setAtivo(Boolean.valueOf(linha.get("cIndcdSitFundoInvesWebCtdia").toString().equalsIgnoreCase("A")));
            empresa.setCodigo((Integer) linha.get("cEmprWebCtdia"));
            fundo.setRazaoSocial((String) linha.get("iFundoInvesWebCtdia"));
            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCnpjFundoInvesWebCtdia");
            BigDecimal filialCnpj = (BigDecimal) linha.get("cFlialCnpjFundoInvesWebCtdia");
            BigDecimal controleCnpj = (BigDecimal) linha.get("cCtrlCnpjFundoInvesWebCtdia");

            if (filialCnpj == null) {
                filialCnpj = new BigDecimal("0000");
            }

            fundo.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
            // The module number column must come back as a Short for this cast to succeed.
            modulo.setNumero((Short) linha.get("nMduloComplWebCtdia"));
            retorno.add(fundo);
        }

        return retorno;
    }

    /** {@inheritDoc} */
    @Override
    public List<Distribuidor> sincronizarDistribuidores(Distribuidor pDistribuidor) throws RoboSincronizacaoDAOException {
        List<Distribuidor> retorno = new ArrayList<>();
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cDtdorFundoSistExter",
            (pDistribuidor != null) ? pDistribuidor.getCodigoExterno() : null);
        List<Map<String, Object>> linhas = super.obterResultado(
            super.criarChamadaProcedure(PROC_SINCRONIZACAO_DISTRIBUIDORES).execute(entrada));

        if (linhas.isEmpty()) {
            // Same empty-result rule as for companies.
            throw new RoboSincronizacaoDAOException("\r\nNão há distribudores para sincronização.");
        }

        for (Map<String, Object> linha : linhas) {
            Distribuidor distribuidor = new Distribuidor();
            distribuidor.setNomeFantasia((String) linha.get("ACAO"));
            distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
            distribuidor.setCodigoExterno((String) linha.get("cDtdorFundoSistExter"));
            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
            BigDecimal filialCnpj = (BigDecimal) linha.get("cFlialCpfCnpj");
            BigDecimal controleCnpj = (BigDecimal) linha.get("cCtrlCpfCnpj");

            if (filialCnpj == null) {
                filialCnpj = new BigDecimal("0000");
            }

            // The distributor's CNPJ uses the same three-column split and null-branch-to-zero rule
            // as companies.
            distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
            distribuidor.setRazaoSocial((String) linha.get("iDtdorWebCtdia"));
            retorno.add(distribuidor);
        }

        return retorno;
    }

    /** {@inheritDoc} */
    @Override
    public List<Operador> sincronizarOperadores(Operador pOperador) throws RoboSincronizacaoDAOException {
        List<Operador> retorno = new ArrayList<>();
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cOperdFundoInvesSistExter",
            (pOperador != null) ? pOperador.getCodigoExterno() : null);
        List<Map<String, Object>> linhas = super.obterResultado(
            super.criarChamadaProcedure(PROC_SINCRONIZACAO_OPERADORES).execute(entrada));

        if (linhas.isEmpty()) {
            throw new RoboSincronizacaoDAOException("\r\nNão há operadores para sincronização.");
        }

        for (Map<String, Object> linha : linhas) {
            // Operator rows carry their distributor's data, and each row gets a new Distribuidor,
            // so operators sharing one distributor code still hold separate Distribuidor objects.
            Distribuidor distribuidor = new Distribuidor();
            Operador operador = new Operador();
            operador.setDistribuidor(distribuidor);
            distribuidor.setNomeFantasia((String) linha.get("ACAO"));
            operador.setCodigoExterno((String) linha.get("cOperdFundoInvesSistExter"));
            operador.setCodigo((Integer) linha.get("cOperdWebCtdia"));
            BigDecimal numeroCnpj = (BigDecimal) linha.get("cCpfCnpj");
            BigDecimal filialCnpj = (BigDecimal) linha.get("cFlialCpfCnpj");
            BigDecimal controleCnpj = (BigDecimal) linha.get("cCtrlCpfCnpj");

            if (filialCnpj == null) {
                filialCnpj = new BigDecimal("0000");
            }

            distribuidor.setCnpj(new Cnpj(numeroCnpj.intValue(), filialCnpj.intValue(), controleCnpj.intValue()));
            // The name column is stored as the distributor's razaoSocial; the operator itself
            // receives only its internal and external codes.
            distribuidor.setRazaoSocial((String) linha.get("iOperdFundoInves"));
            distribuidor.setCodigo((Integer) linha.get("cDtdorFundoWebCtdia"));
            distribuidor.setCodigoExterno((String) linha.get("cDtdorFundoSistExter"));
            retorno.add(operador);
        }

        return retorno;
    }

    /** {@inheritDoc} */
    @Override
    public List<Cotista> sincronizarCotistas(Cotista pCotista) throws RoboSincronizacaoDAOException {
        List<Cotista> retorno = new ArrayList<>();
        // A null pCotista binds null for cSglCtstaSistExter, the same no-filter behaviour as the
        // other methods.
        SqlParameterSource entrada = new MapSqlParameterSource().addValue("cSglCtstaSistExter",
            (pCotista != null) ? pCotista.getIdCotistaExterno() : null);
        List<Map<String, Object>> linhas = super.obterResultado(
            super.criarChamadaProcedure(PROC_SINCRONIZACAO_COTISTAS).execute(entrada));

        if (linhas.isEmpty()) {
            throw new RoboSincronizacaoDAOException("\r\nNão há cotistas para sincronização.");
        }

        for (Map<String, Object> linha : linhas) {
            Cotista cotista = new Cotista();
            // The attached Operador holds only its code, taken from cOperdWebCtdia.
            Operador operador = new Operador();
            cotista.setOperador(operador);
            operador.setCodigo((Integer) linha.get("cOperdWebCtdia"));
            cotista.setIdCotista((Integer) linha.get("nCtstaWebCtdia"));
            cotista.setIdCotistaExterno((String) linha.get("cSglCtstaSistExter"));
            BigDecimal numeroCpfCnpj = (BigDecimal) linha.get("cCpfCnpj");
            BigDecimal filialCpfCnpj = (BigDecimal) linha.get("cFlialCpfCnpj");
            BigDecimal controleCpfCnpj = (BigDecimal) linha.get("cCtrlCpfCnpj");

            // sem filial o documento e tratado como CPF de pessoa fisica
            if (filialCpfCnpj == null) {
                // The CPF is built from number and control only; e.g. number 123456789, control 9
                // gives Cpf(123456789, 9), and the name column becomes the person's nome.
                PessoaFisica pessoaFisica = new PessoaFisica();
                pessoaFisica.setCpf(new Cpf(numeroCpfCnpj.intValue(), controleCpfCnpj.intValue()));
                pessoaFisica.setNome((String) linha.get("iCtstaWebCtdia"));
                cotista.setPessoa(pessoaFisica);
            } else {
                // Any non-null branch, including zero, makes the holder a legal entity whose CNPJ
                // keeps that branch and whose name column becomes razaoSocial.
                PessoaJuridica pessoaJuridica = new PessoaJuridica();
                pessoaJuridica.setCnpj(new Cnpj(numeroCpfCnpj.intValue(), filialCpfCnpj.intValue(), controleCpfCnpj.intValue()));
                pessoaJuridica.setRazaoSocial((String) linha.get("iCtstaWebCtdia"));
                cotista.setPessoa(pessoaJuridica);
            }

            // getPessoa is never null here because both branches above set a pessoa, and
            // setPessoaExposta must be callable on the common type both branches share.
            cotista.getPessoa().setPessoaExposta((String) linha.get("ACAO"));
            retorno.add(cotista);
        }

        return retorno;
    }

}
